package app.feature.streams;

import com.galtedor.bora.api.client.model.UserCrownInfo;

import java.util.concurrent.TimeUnit;

public final class UserCrownStreamSource extends j2.y.d.j_2 implements j2.y.c.l<Boolean, q3.a.p<UserCrownInfo>> {

  public static final UserCrownStreamSource INSTANCE = new UserCrownStreamSource();

  public UserCrownStreamSource() {
    super(1);
  }

  @Override
  public q3.a.p<UserCrownInfo> invoke(Boolean isLoggedIn) {
    // Logged-in and logged-out states start from different sources. Each value they give triggers
    // a fresh crown request through CrownRefreshMapper.
    return (isLoggedIn ? q3.a.p.l0(1L, TimeUnit.SECONDS, q3.a.k0.a.b_4) : q3.a.p.N(Long.valueOf(1L)))
        .F(CrownRefreshMapper.INSTANCE, false, Integer.MAX_VALUE);
  }
}
