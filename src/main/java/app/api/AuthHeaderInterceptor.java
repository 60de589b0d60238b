package app.api;

import com.obbetra.bora.common.login.LoginManager;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import s3.a0;
import s3.b0;
import s3.h0;
import s3.l0;
import s3.m0;
import s3.z;

public final class AuthHeaderInterceptor implements b0 {

  @Override public m0 intercept(b0.a chain) throws IOException {
    h0 request;
    String token = LoginManager.INSTANCE.getToken();
    // Without a token the request goes on untouched. With one, a rebuilt request keeps url,
    // method, body and tags and adds "Authorization: Bearer " plus the token.
    if (token != null) {
      h0 original = chain.j();
      // Copy the original request and add the bearer token header.
      a0 url = original.b;
      String method = original.c;
      l0 body = original.e_3;
      Map tags = original.f_3.isEmpty() ? new LinkedHashMap<>() : j2.u.f.Q(original.f_3);
      z.a headers = original.d.h();
      headers.a("Authorization", "Bearer " + token);
      if (url == null) {
        throw new IllegalStateException("url == null");
      }
      request = new h0(url, method, headers.c(), body, s3.s0.a.G(tags));
    } else {
      request = chain.j();
    }
    return chain.a(request);
  }
}
