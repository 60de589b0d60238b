/*
 * Dynamic-proxy handler that forwards calls to a service object and makes the Rx streams they
 * return recover from login-token errors. Except for LoginApi, each result gets an error handler
 * that either passes the error on or waits for a token refresh and then calls the method again
 * through ApiMethodInvoker. The refresh Single is built once and kept in ApiClient.tokenRefresh
 * under ApiClient.tokenRefreshLock, so concurrent failures share it until a consumer such as
 * TokenClearOnErrorConsumer resets it.
 */
package app.api;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.service.LoginApi;
import com.obbetra.bora.App;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;

import app.data.ErrorStreamsKt;
import app.data.RxCompletableMapper;
import app.data.RxMaybeMapper;
import app.data.RxObservableMapper;
import app.data.RxPublisherMapper;
import app.data.RxSingleMapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

import io.reactivex.Single;

@SuppressWarnings("unchecked")
public final class LoginRetryHandler implements InvocationHandler {

  public final Object target;
  public final Class<?> serviceType;

  public LoginRetryHandler(Object target, Class<?> serviceType) {
    this.target = target;
    this.serviceType = serviceType;
  }

  @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    // A proxy gets null args for a method without parameters; an empty array keeps the copy and
    // the retry simple.
    if (args == null) {
      args = new Object[0];
    }

    final Object[] finalArgs = args;
    // Object methods such as toString and equals go to ApiClient.INSTANCE rather than the target.
    if (method.getDeclaringClass() == Object.class) {
      return method.invoke(ApiClient.INSTANCE, finalArgs);
    }

    // The target gets a copy, and finalArgs is kept for the second call.
    final Object result = method.invoke(target, Arrays.copyOf(finalArgs,
        finalArgs.length));
    // Calls of the login API itself are passed through unchanged.
    if (serviceType == LoginApi.class) {
      return result;
    }
    return ErrorStreamsKt.onErrorResume(result, new RetryInvocation(this, method, finalArgs) {
      @Override public Object invoke(Throwable e) {
        Class<?> resultType = result.getClass();
        ApiServiceException e1 = e instanceof ApiServiceException ? (ApiServiceException) e : null;
        boolean isLoginTokenRefreshFailed = false;
        if (e1 != null) {
          ApiErrorResponse apiErrorResponse = e1.errorResponse;
          isLoginTokenRefreshFailed = apiErrorResponse != null && apiErrorResponse.getCode() == 20001;
        }
        ApiServiceException e2 = e instanceof ApiServiceException ? (ApiServiceException) e : null;
        boolean isLoginTokenExpired = false;
        if (e2 != null) {
          ApiErrorResponse apiErrorResponse = e2.errorResponse;
          isLoginTokenExpired = apiErrorResponse != null && apiErrorResponse.getCode() == 10006;
        }
        Single loginResponse;
        // A refresh starts only for code 20001, or for 10006 while LoginManager reports not logged
        // in; any other error, including errors that are not ApiServiceException, is re-emitted as
        // an error stream of the result's type. For example, 10006 while logged in is passed on.
        if (!isLoginTokenRefreshFailed && (!isLoginTokenExpired || LoginManager.INSTANCE.getLoggedIn())) {
          return ErrorStreamsKt.createErrorStream(resultType, e);
        }

        LoginManager.INSTANCE.getToken();

        LoginProvider loginProvider = LoginManager.INSTANCE.getLoginProvider();
        // One cached token refresh is shared by all calls that fail meanwhile.
        synchronized (ApiClient.tokenRefreshLock) {
          // Checking and storing under the lock keeps two failing calls from each starting a
          // refresh.
          loginResponse = ApiClient.tokenRefresh;
          if (loginResponse == null) {
            // Up to 3 retries are made unless NonBannedErrorPredicate sees code 10004; an error
            // clears the cached refresh, and RefreshErrorMapper wraps code 20001.
            Single refresh = loginProvider.observeExternalLoginTokenRefresh(App.getInstance())
                .flatMap(new ExternalLoginMapper<>(loginProvider))
                .retry(3L, NonBannedErrorPredicate.INSTANCE)
                .doOnError(TokenClearOnErrorConsumer.INSTANCE)
                .doOnSuccess(TokenAccessConsumer.INSTANCE)
                .onErrorResumeNext(RefreshErrorMapper.INSTANCE);
            // cache() lets every waiting call share one run of the refresh and its outcome.
            loginResponse = refresh.cache();
            ApiClient.tokenRefresh = loginResponse;
          }
        }

        final ApiMethodInvoker mapper = new ApiMethodInvoker(this);
        Object streamResult;
        if (resultType == null) {
          throw null;
        } else {
          // Each branch chains the call again behind the refresh with the flatMap matching the
          // original type, so a Single stays a Single and a Flowable stays a Flowable.
          if (io.reactivex.Completable.class.isAssignableFrom(resultType)) {
            streamResult = loginResponse.flatMapCompletable(new RxCompletableMapper(mapper));
            return streamResult;
          }
          if (Single.class.isAssignableFrom(resultType)) {
            streamResult = loginResponse.flatMap(new RxSingleMapper(mapper));
            return streamResult;
          }
          if (io.reactivex.Maybe.class.isAssignableFrom(resultType)) {
            streamResult = loginResponse.flatMapMaybe(new RxMaybeMapper(mapper));
            return streamResult;
          }
          if (io.reactivex.Observable.class.isAssignableFrom(resultType)) {
            streamResult = loginResponse.flatMapObservable(new RxObservableMapper(mapper));
            return streamResult;
          }
          if (io.reactivex.Flowable.class.isAssignableFrom(resultType)) {
            RxPublisherMapper publisherMapper = new RxPublisherMapper(mapper);
            streamResult = loginResponse.flatMapPublisher(publisherMapper);
            return streamResult;
          }
        }
        // Any other result type cannot be chained, so it fails here.
        throw new IllegalArgumentException();
      }
    });
  }

  /**
   * The error handler of one intercepted call: it keeps this handler, the method and the
   * arguments, so ApiMethodInvoker can call the method again once the token is refreshed.
   */
  public abstract static class RetryInvocation implements kotlin.jvm.functions.Function1<Throwable, Object> {

    public final LoginRetryHandler owner;
    public final Method method;
    public final Object[] args;

    public RetryInvocation(LoginRetryHandler owner, Method method, Object[] args) {
      this.owner = owner;
      this.method = method;
      this.args = args;
    }
  }
}
