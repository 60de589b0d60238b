package app.data;

import com.google.android.gms.tasks.Task;

public final class AsRequiredFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function0 {
  public AsRequiredFunction(Task receiver) {
    super(0, receiver);
  }

  @Override
  public final kotlin.reflect.KDeclarationContainer getOwner() {
    return kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(TaskResults.class, "app_release");
  }

  @Override
  public final String getName() {
    return "asRequired";
  }

  @Override
  public final String getSignature() {
    return "asRequired(Lcom/google/android/gms/tasks/Task;)Ljava/lang/Object;";
  }

  /**
   * Applies TaskResults.asRequired to the Task given to the constructor. getName and getSignature must keep
   * naming that same function.
   */
  @Override
  public final Object invoke() {
    return TaskResults.asRequired((Task) this.receiver);
  }
}
