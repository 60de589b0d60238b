package app.live.room;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import java.util.concurrent.CancellationException;

import app.api.ApiServiceException;

import q3.a.d0.f;

public final class ProfileErrorConsumer<T> implements f {
    public final ProfilePopupDialogFragment fragment;
    public final l3.o.d.b context;

    /**
     * Code 30024 shows the unauthorized toast and 30013 the not-participant toast. Any other
     * ApiServiceException, including one without an error response, calls fragment.v(), as do
     * non-API errors. CancellationException is ignored.
     */
    @Override
    public void accept(Object o) {
        Throwable err = (Throwable) o;
        w3.a.a.a_2 tree = w3.a.a.c;
        if (err instanceof ApiServiceException) {
            ApiErrorResponse errorResponse = ((ApiServiceException) err).errorResponse;
            Integer code;
            if (errorResponse != null) {
                code = errorResponse.getCode();
            } else {
                code = null;
            }

            if (code == null || code.intValue() != 30024) {
                if (code == null || code.intValue() != 30013) {
                    this.fragment.v();
                } else {
                    j.h.a.d.f.n.t.b.M1(this.context, R.string.liveroom_failed_reason_not_participant, 0, 2);
                }
            } else {
                j.h.a.d.f.n.t.b.M1(this.context, R.string.error_unauthorized, 0, 2);
            }
        } else if (!(err instanceof CancellationException)) {
            this.fragment.v();
        }
    }

    public ProfileErrorConsumer(ProfilePopupDialogFragment fragment, l3.o.d.b context) {
        this.fragment = fragment;
        this.context = context;
    }
}
