// Stand-in for Google Pay's result helper (com.google.android.gms.wallet.AutoResolveHelper,
// play-services-wallet), which Maven Central does not serve. When the task completes it hands the
// activity an activity result under the given request code: RESULT_OK with the payment data, or
// RESULT_ERROR with the failure's Status.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, completed.getResult().toJson());
            } else {
                // Unlike the library, which starts the resolution of a ResolvableApiException
                // (such as showing the payment sheet) and reports its outcome later, this stub
                // reports every failed task straight away as RESULT_ERROR.
                resultCode = RESULT_ERROR;
                Exception exception = completed.getException();
                Status status = exception instanceof ApiException ? ((ApiException) exception).getStatus()
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(exception));
                data.putExtra(EXTRA_STATUS, status);
            }
            deliverResult(activity, requestCode, resultCode, data);
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
