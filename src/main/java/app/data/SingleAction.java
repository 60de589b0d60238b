package app.data;

public final class SingleAction implements q3.a.y {
  public final j2.y.c.l handler;

  public SingleAction(j2.y.c.l handler) {
    this.handler = handler;
  }

  @Override
  public final void subscribe(q3.a.w emitter) {
    // The handler drives the emitter; its return value is used only by the check below.
    Object e = handler.invoke(emitter);

    j2.y.d.i.b(e, "invoke(...)");
  }
}
