package app.api;

public final class CaretPrefixMapper extends j2.y.d.j_2 implements j2.y.c.l<j2.c0.d, String> {

  public CaretPrefixMapper() {
    super(1);
  }

  @Override public final String invoke(Object obj) {
    j2.c0.d it = (j2.c0.d) obj;
    if (it == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    // This is "^" plus element 1 of it.b(). For ["ab12", "12"] it gives "^12".
    return j.d.b.a.a.G('^').append((String) it.b().get(1)).toString();
  }

  public static final CaretPrefixMapper INSTANCE = new CaretPrefixMapper();
}
