package app.config2;

/**
 * Every overridden method has an empty body. As the host given to DefaultParameters, this makes
 * the call it makes while saving do nothing.
 */
final public class NoOpCallbacks extends androidx.compose.ui.modifier.e_2 {
    @Override
    public void A() {}

    @Override
    public void B() {}

    @Override
    public void C() {}

    @Override
    public void D() {}

    @Override
    public void E() {}

    @Override
    public void F() {}

    @Override
    public void a() {}

    @Override
    public void b() {}

    @Override
    public void c() {}

    @Override
    public void d() {}

    @Override
    public void e() {}

    @Override
    public void f() {}

    @Override
    public void g() {}

    @Override
    public void h() {}

    @Override
    public void i() {}

    @Override
    public void j() {}

    @Override
    public void k() {}

    @Override
    public void l() {}

    @Override
    public void m() {}

    @Override
    public void n() {}

    @Override
    public void o() {}

    @Override
    public void p() {}

    @Override
    public void q() {}

    @Override
    public void r() {}

    @Override
    public void s() {}

    @Override
    public void t() {}

    @Override
    public void u() {}

    @Override
    public void v() {}

    @Override
    public void w() {}

    @Override
    public void x() {}

    @Override
    public void y() {}

    @Override
    public void z() {}
}
