/*
 * Links a page indicator view to animation updates. The constructor creates a qq.a_2 and an lq.a_2
 * that receives that object's b() result plus this instance as listener. d stores each incoming
 * value set in qq.a_2 and asks the view to redraw.
 */
package com.rd;

public final class a_2 implements mq.b_2.a_2 {
    private a_2.a_3 c;
    private qq.a_2 a;
    private lq.a_2 b;

    a_2(a_2.a_3 view) {
        this.c = view;
        this.a = new qq.a_2();
        this.b = new lq.a_2(this.a.b(), this);
    }

    public final void d(nq.a_2 data) {
        this.a.g(data);
        // With a null view the data is still stored, but nothing is redrawn; a non-null view must
        // be a PageIndicatorView for the cast.
        if (this.c != null) {
            ((PageIndicatorView) this.c).invalidate();
        }

    }

    public final lq.a_2 a() {
        return this.b;
    }

    public final qq.a_2 b() {
        return this.a;
    }

    public final sq.a_2 c() {
        return this.a.b();
    }

    static interface a_3 {
    }
}
