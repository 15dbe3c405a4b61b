/*
 * Shows the signed-in customer's profile, lets them edit it and posts the changes. onCreate picks
 * a layout, then fromXml binds the views, listener wires the clicks, and getData posts the session
 * credentials. On success, getData parses the data object with Gson into profileModel and fills
 * the form through setData. The Update button runs checkForm, which copies the trimmed inputs into
 * the name, cmp_name, mno and email fields. sendData then posts those values together with dob,
 * which setData or the date picker has set.
 */
package com.jalrabex.store;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jalrabex.store.models.ProfileModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity {

    String url = MyConfig.URL+"get_profile";
    String edit_url = MyConfig.URL+"update_profile";
    String profilePath = "";
    /**
     * checkForm fills these from the inputs just before sendData, and Volley reads them again when
     * it builds the request body. dob is set only by setData and chooseDate, never from a text
     * field.
     */
    String name = "", cmp_name = "", mno = "", email = "", dob = "";
    String img = "";

    TextView tvEditProfileNameHeader, tvEditProfileMobileHeader, tvEditProfileDob;
    EditText etEditProfileCompanyName, etEditProfileFullName, etEditProfileMobile, etEditProfileEmail;
    ImageView ivEditProfileAvatar, ivEditProfileBack;
    MaterialButton mbEditProfileUpdate;
    ProfileModel profileModel;
    AppSetting appSetting;

    SessionManager sessionManager;
    Context context;
    ScrollView svEditProfileMain;
    LinearLayout llEditProfileCompany;

    CoordinatorLayout clEditProfileMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is picked by the jalrabex_app_theme string: "a" and "b" have their own layouts,
        // and any other value falls back to the default. Every layout must contain all the view
        // ids that fromXml looks up, or those fields stay null.
        switch (getResources().getString(R.string.jalrabex_app_theme)){
            case "a" :
                setContentView(R.layout.activity_edit_profile_a);
                break;
            case "b" :
                setContentView(R.layout.activity_edit_profile_b);
                break;
            default:
                setContentView(R.layout.activity_edit_profile);
        }

        context = EditProfileActivity.this;
        AppConfig.checkInternet(EditProfileActivity.this);

        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        // A setting of "0" sets FLAG_SECURE, which keeps the window out of screenshots and screen
        // recordings. Any other value leaves capture allowed.
        if (appSetting.getScreenShot().equalsIgnoreCase("0")){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The order matters. listener and setData use the views that fromXml looks up, so fromXml
        // must run first. getData comes last because its reply fills those views.
        fromXml();
        listener();
        getData();
    }

    private void fromXml(){
        svEditProfileMain = findViewById(R.id.svEditProfileMain);
        svEditProfileMain.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_up));
        clEditProfileMain = findViewById(R.id.clEditProfileMain);
        tvEditProfileNameHeader = findViewById(R.id.tvEditProfileNameHeader);
        tvEditProfileMobileHeader = findViewById(R.id.tvEditProfileMobileHeader);
        etEditProfileCompanyName = findViewById(R.id.etEditProfileCompanyName);
        etEditProfileFullName = findViewById(R.id.etEditProfileFullName);
        etEditProfileMobile = findViewById(R.id.etEditProfileMobile);
        etEditProfileEmail = findViewById(R.id.etEditProfileEmail);
        tvEditProfileDob = findViewById(R.id.tvEditProfileDob);
        mbEditProfileUpdate = findViewById(R.id.mbEditProfileUpdate);
        ivEditProfileAvatar = findViewById(R.id.ivEditProfileAvatar);
        ivEditProfileBack = findViewById(R.id.ivEditProfileBack);
        llEditProfileCompany = findViewById(R.id.llEditProfileCompany);
    }

    private void listener(){
        ivEditProfileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mbEditProfileUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkForm()){
                    sendData();
                }
            }
        });
        // With business type "1" the company row is hidden, but setData still fills its field and
        // sendData still sends that value.
        if (appSetting.getBusinessType().equalsIgnoreCase("1")){
            llEditProfileCompany.setVisibility(View.GONE);
        } else {
            llEditProfileCompany.setVisibility(View.VISIBLE);
        }
        tvEditProfileDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate();
            }
        });
    }

    private void getData(){

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject obj = new JSONObject(response);

                    // A "login" of "false" logs the user out, yet the status check below still
                    // runs. A reply without "login" or "status" throws JSONException and ends in
                    // the generic toast.
                    if (obj.getString("login").equalsIgnoreCase("false")){
                        sessionManager.logoutUser();
                    }

                    if (obj.getString("status").equalsIgnoreCase("true")) {

                        // getString gives the data value as JSON text, which is parsed again and
                        // handed to Gson as a string.
                        JSONObject objJSON =  new JSONObject(obj.getString("data"));
                        Gson gson = new Gson();
                        profileModel = gson.fromJson(String.valueOf(objJSON), ProfileModel.class);
                        setData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Every request carries the app key and secret from resources plus the customer
                // key, token and id from the session. sendData sends the same five values before
                // its own fields.
                Map<String, String> params = new HashMap<>();
                params.put("api_key", getResources().getString(R.string.api_key));
                params.put("api_secret", getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());

                return params;
            }
        };
        // Each attempt waits up to 30 seconds, and a failed attempt is retried once, with Volley's
        // default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(request);
    }

    private void setData(){
        // dob keeps the server's raw value, so saving without picking a date sends the stored date
        // back unchanged.
        dob = profileModel.getC_dob();
        this.sessionManager.setName(profileModel.getC_name());

        switch (getResources().getString(R.string.jalrabex_app_theme)){
            case "a" :
                Glide.with(getApplicationContext()).load(profileModel.getC_img())
                        .placeholder(R.drawable.ic_account_icon_male_a).into(ivEditProfileAvatar);
                break;
            case "b" :
                Glide.with(getApplicationContext()).load(profileModel.getC_img())
                        .placeholder(R.drawable.ic_profile_placeholder_b).into(ivEditProfileAvatar);
                break;
            default:
                Glide.with(getApplicationContext()).load(profileModel.getC_img())
                        .placeholder(R.drawable.ic_account_icon_male).into(ivEditProfileAvatar);
        }

        tvEditProfileNameHeader.setText(profileModel.getC_name());
        // The mobile number is shown with a fixed "+91 " prefix. It is display-only, because
        // sendData never sends mno.
        tvEditProfileMobileHeader.setText("+91 " + profileModel.getC_mno());

        etEditProfileCompanyName.setText(profileModel.getC_cmp_name());
        etEditProfileFullName.setText(profileModel.getC_name());
        etEditProfileMobile.setText("+91 " + profileModel.getC_mno());
        etEditProfileEmail.setText(profileModel.getC_email());
        // Any exception from MyConfig.getDate is only logged, and the date label then keeps its
        // earlier text. This is the last step, so the other fields are already filled.
        try {
            tvEditProfileDob.setText(MyConfig.getDate(profileModel.getC_dob()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when name is non-empty and email is non-empty and passes
     * MyConfig.isValidEmail, checked in that order. Only the first failure gets a snackbar, so a
     * blank name with a bad email reports just the name. Company name and mobile are not checked.
     */
    private boolean checkForm(){
        cmp_name = etEditProfileCompanyName.getText().toString().trim();
        name = etEditProfileFullName.getText().toString().trim();
        mno = etEditProfileMobile.getText().toString().trim();
        email = etEditProfileEmail.getText().toString().trim();
        if (name.isEmpty()) {
            showSnackBar("enter your name");
            // Only the name failure moves focus. The email failures show a message without moving
            // focus.
            etEditProfileFullName.setFocusableInTouchMode(true);
            etEditProfileFullName.requestFocus();
            return false;
        } else if (email.isEmpty()) {
            showSnackBar("enter your email");
            return false;
        } else if (!MyConfig.isValidEmail(email)) {
            showSnackBar("invalid email address");
            return false;
        }
        return true;
    }

    private void sendData(){
        // Back and outside taps cannot cancel this dialog, so both the success and error listeners
        // must dismiss it.
        final ProgressDialog progressDialog = ProgressDialog.show(context,null, "processing...",false,false);

        StringRequest request = new StringRequest(Request.Method.POST, edit_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.e("response", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // The server's message is shown whatever the status. A reply without "message"
                    // throws and falls to the generic toast, and the name is then not updated.
                    String message = obj.getString("message");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    // The session name and header change only on success, and they take the name
                    // that was sent. The other fields already show what the user typed.
                    if (obj.getString("status").equalsIgnoreCase("true")) {
                        sessionManager.setName(name);
                        tvEditProfileNameHeader.setText(name);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                error.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("api_key", getResources().getString(R.string.api_key));
                params.put("api_secret", getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());

                params.put("cmp_name", cmp_name);
                params.put("name", name);
                params.put("email", email);
                // dob is an empty string if neither the profile load nor the picker has set it.
                params.put("dob", dob);

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Snackbars anchor to clEditProfileMain, so every themed layout must contain that view.
     */
    void showSnackBar ( String text){
        Snackbar.make(clEditProfileMain, text, Snackbar.LENGTH_SHORT).show();
    }
    public void chooseDate() {
        // The picker opens on today's date, not on the saved birth date.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored without
                // adjustment.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                tvEditProfileDob.setText(sdf.format(myCalendar.getTime()));

                // The label and the server get different formats. Picking 5 March 2001 shows "05
                // Mar 2001" and sets dob to "2001-3-05", with the month not zero-padded.
                SimpleDateFormat SDF = new SimpleDateFormat("yyyy-M-dd", Locale.US);
                dob = SDF.format(myCalendar.getTime());
            }
        };
        new DatePickerDialog(EditProfileActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
