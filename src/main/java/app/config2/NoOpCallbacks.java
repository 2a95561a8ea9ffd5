/*
 * Holds thirty-two public methods, upper-case A to F and lower-case a to z, each with an empty
 * body, so any call on an instance does nothing. DefaultParameters receives an instance and calls
 * e() during saveAll.
 */
package app.config2;

final public class NoOpCallbacks {
    public void A() {}

    public void B() {}

    public void C() {}

    public void D() {}

    public void E() {}

    public void F() {}

    public void a() {}

    public void b() {}

    public void c() {}

    public void d() {}

    public void e() {}

    public void f() {}

    public void g() {}

    public void h() {}

    public void i() {}

    public void j() {}

    public void k() {}

    public void l() {}

    public void m() {}

    public void n() {}

    public void o() {}

    public void p() {}

    public void q() {}

    public void r() {}

    public void s() {}

    public void t() {}

    public void u() {}

    public void v() {}

    public void w() {}

    public void x() {}

    public void y() {}

    public void z() {}
}
