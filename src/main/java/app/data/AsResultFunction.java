package app.data;

import com.google.android.gms.tasks.Task;

public final class AsResultFunction extends j2.y.d.h implements j2.y.c.a {
  public AsResultFunction(Task receiver) {
    super(0, receiver);
  }

  @Override
  public final j2.a.f e() {
    return j2.y.d.w.b(TaskResults.class, "app_release");
  }

  @Override
  public final String getName() {
    return "asResult";
  }

  @Override
  public final String q() {
    return "asResult(Lcom/google/android/gms/tasks/Task;)Ljava/lang/Object;";
  }

  /**
   * Applies TaskResults.asResult to the Task given to the constructor. getName and q must keep
   * naming that same function.
   */
  @Override
  public final Object invoke() {
    return TaskResults.asResult((Task) this.g_2);
  }
}
