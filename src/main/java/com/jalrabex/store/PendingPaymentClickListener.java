/*
 * Callback that receives the pending instalment that was tapped.
 */
package com.jalrabex.store;

import com.jalrabex.store.models.SavingPaymentHistoryModel;

public interface PendingPaymentClickListener {
    void onClick(SavingPaymentHistoryModel savingPaymentHistoryModel);
}
