package com.obbetra.bora.base.app;

import android.content.Intent;
import android.os.Bundle;

import app.activity.ActivityResult;
import app.activity.BaseActivity;

import io.reactivex.subjects.SingleSubject;

/**
 * A transparent activity that starts the intent it carries under "andrxid:delegated_intent" for
 * a result, hands that result to resultSubject and finishes. ActivityLauncher.startForResult
 * starts it and waits on resultSubject.
 */
public class ResultReceiverActivity extends BaseActivity {
    public static final String EXTRA_DELEGATED_INTENT = "andrxid:delegated_intent";
    private static final int REQUEST_CODE = 1;

    public final SingleSubject<ActivityResult> resultSubject = SingleSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance already has its request running.
        if (savedInstanceState == null) {
            Intent delegated = getIntent().getParcelableExtra(EXTRA_DELEGATED_INTENT);
            try {
                if (delegated == null) {
                    throw new IllegalArgumentException("No intent under " + EXTRA_DELEGATED_INTENT);
                }
                startActivityForResult(delegated, REQUEST_CODE);
            } catch (RuntimeException e) {
                this.resultSubject.onError(e);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            this.resultSubject.onSuccess(new ActivityResult(requestCode, resultCode, data));
            finish();
        }
    }
}
