package app.data;

import com.google.android.gms.tasks.Task;

public final class AsRequiredFunction extends j2.y.d.h implements j2.y.c.a {
  public AsRequiredFunction(Task receiver) {
    super(0, receiver);
  }

  @Override
  public final j2.a.f e() {
    return j2.y.d.w.b(TaskResults.class, "app_release");
  }

  @Override
  public final String getName() {
    return "asRequired";
  }

  @Override
  public final String q() {
    return "asRequired(Lcom/google/android/gms/tasks/Task;)Ljava/lang/Object;";
  }

  /**
   * Applies TaskResults.asRequired to the Task given to the constructor. getName and q must keep
   * naming that same function.
   */
  @Override
  public final Object invoke() {
    return TaskResults.asRequired((Task) this.g_2);
  }
}
