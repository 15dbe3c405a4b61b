package com.jalrabex.store;

import com.jalrabex.store.models.CartUpdateModel;

/**
 * Hears of the cart's new totals after a cart change.
 */
public interface CartUpdateInterface {
    void onDataReceived(CartUpdateModel cartUpdateModel);

    /**
     * No message is passed; CartFragment only hides its progress bar.
     */
    void onError();
}
