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

import q3.a.v;

/**
 * Each service call goes to target. On code 20001, or 10006 while logged out, the result stream is
 * chained onto one shared token refresh.
 */
@SuppressWarnings("unchecked")
public final class LoginRetryHandler implements InvocationHandler {

  public final Object target;
  public final Class<?> serviceType;

  public LoginRetryHandler(Object target, Class<?> serviceType) {
    this.target = target;
    this.serviceType = serviceType;
  }

  @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    // Reflection passes null for methods without arguments; the empty array keeps the copy below
    // from failing.
    if (args == null) {
      args = new Object[0];
    }

    final Object[] finalArgs = args;
    // Methods declared on Object, such as equals and hashCode, go to ApiClient.INSTANCE, not to
    // target.
    if (method.getDeclaringClass() == Object.class) {
      return method.invoke(ApiClient.INSTANCE, finalArgs);
    }

    final Object result = method.invoke(target, Arrays.copyOf(finalArgs,
        finalArgs.length));
    // Calls of the login API itself are passed through unchanged.
    if (serviceType == LoginApi.class) {
      return result;
    }
    return ErrorStreamsKt.onErrorResume(result, new j2.y.c.l<Throwable, Object>() {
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
        v loginResponse;
        // Any other error, or 10006 while still logged in, goes back out unchanged as an error
        // stream of the result's own type.
        if (!isLoginTokenRefreshFailed && (!isLoginTokenExpired || LoginManager.INSTANCE.getLoggedIn())) {
          return ErrorStreamsKt.createErrorStream(resultType, e);
        }

        LoginManager.INSTANCE.getToken();

        LoginProvider loginProvider = LoginManager.INSTANCE.getLoginProvider();
        // One cached token refresh is shared by all calls that fail meanwhile.
        synchronized (ApiClient.tokenRefreshLock) {
          loginResponse = ApiClient.tokenRefresh;
          if (loginResponse == null) {
            // Built only while no refresh is cached; TokenClearOnErrorConsumer empties the cache
            // on failure, so a later error starts a new one.
            v refresh = loginProvider.observeExternalLoginTokenRefresh(App.getInstance())
                .s(new ExternalLoginMapper<>(loginProvider))
                .D(3L, NonBannedErrorPredicate.INSTANCE)
                .m(TokenClearOnErrorConsumer.INSTANCE)
                .p(TokenAccessConsumer.INSTANCE)
                .A(RefreshErrorMapper.INSTANCE);
            loginResponse = new q3.a.e0.e.f.b<>(refresh);
            ApiClient.tokenRefresh = loginResponse;
          }
        }

        final ApiMethodInvoker mapper = new ApiMethodInvoker(this);
        Object streamResult;
        if (resultType == null) {
          throw null;
        } else {
          // The refresh is chained into the same stream kind the service method returned, so
          // callers see no type change.
          if (q3.a.c.class.isAssignableFrom(resultType)) {
            streamResult = loginResponse.t(new RxCompletableMapper(mapper));
            return streamResult;
          }
          if (v.class.isAssignableFrom(resultType)) {
            streamResult = loginResponse.s(new RxSingleMapper(mapper));
            return streamResult;
          }
          if (q3.a.j_2.class.isAssignableFrom(resultType)) {
            streamResult = loginResponse.u(new RxMaybeMapper(mapper));
            return streamResult;
          }
          if (q3.a.p.class.isAssignableFrom(resultType)) {
            streamResult = loginResponse.v(new RxObservableMapper(mapper));
            return streamResult;
          }
          if (q3.a.h.class.isAssignableFrom(resultType)) {
            RxPublisherMapper publisherMapper = new RxPublisherMapper(mapper);
            q3.a.e0.b.b.b(publisherMapper, "mapper is null");
            streamResult = new q3.a.e0.e.f.q<>(loginResponse, publisherMapper);
            return streamResult;
          }
        }
        // Result types outside these five stream kinds are rejected.
        throw new IllegalArgumentException();
      }
    });
  }
}
