// Stand-in for Play services' PaymentsClient: ready to pay, but loading payment data is cancelled, so nothing is paid.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class PaymentsClient {
    private static final int CANCELED = 16;

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return new Task<>(true, null);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return new Task<>(null, new ApiException(new Status(CANCELED)));
    }
}
