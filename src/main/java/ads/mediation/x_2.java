/*
 * Abstract holder for native-ad data: several strings, a list of l1.c_2 and a single l1.c_2, a
 * Double, flags, an arbitrary object, an i1.x_2, an extras Bundle and two Views, read through
 * final getters and written through final setters. Subclasses must implement E, which receives a
 * root view plus maps of clickable and non-clickable asset views keyed by string. F, q and s are
 * empty hooks, and a, k, e, f and r may also be overridden. The setter and getter letters for a
 * field differ, so pair them by the field they touch.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public abstract class x_2 {
    private String a;

    private List b;

    private String c;

    private l1.c_2 d;

    private String e;

    private String i;

    private String h;

    private Double g;

    private String f;
    private float r;
    private boolean k;
    private boolean p;
    private boolean q;

    private Object n;

    private i1.x_2 j;

    /**
     * Created per instance and never reassigned, so g always returns this same Bundle and extras
     * put into it stay on this object.
     */
    private Bundle o = new Bundle();

    private View l;

    private View m;

    @NonNull
    public final String h() {
        return a;
    }

    public final void w(@NonNull String a) {
        this.a = a;
    }

    public final void J(@NonNull Object n) {
        this.n = n;
    }

    @NonNull
    public final List<l1.c_2> j() {
        return b;
    }

    /**
     * Keeps the list reference as given, so later changes to the caller's list show through j().
     */
    public final void y(@NonNull List<l1.c_2> b) {
        this.b = b;
    }

    @NonNull
    public final String c() {
        return c;
    }

    public final void u(@NonNull String c) {
        this.c = c;
    }

    @NonNull
    public final l1.c_2 i() {
        return d;
    }

    public final void x(@NonNull l1.c_2 d) {
        this.d = d;
    }

    @NonNull
    public final String d() {
        return e;
    }

    public final void v(@NonNull String e) {
        this.e = e;
    }

    @NonNull
    public final String b() {
        return f;
    }

    public final void t(@NonNull String f) {
        this.f = f;
    }

    /**
     * Boxed, so a caller that unboxes the result needs C to have been called first or it gets a
     * NullPointerException.
     */
    @NonNull
    public final Double o() {
        return g;
    }

    public final void C(@NonNull Double g) {
        this.g = g;
    }

    @NonNull
    public final String p() {
        return h;
    }

    public final void D(@NonNull String h) {
        this.h = h;
    }

    @NonNull
    public final String n() {
        return i;
    }

    public final void B(@NonNull String i) {
        this.i = i;
    }

    @NonNull
    public final Bundle g() {
        return o;
    }

    /**
     * Pairs with H, which returns the value stored here.
     */
    public final void K(@NonNull i1.x_2 j) {
        this.j = j;
    }

    @NonNull
    public final i1.x_2 H() {
        return j;
    }

    @NonNull
    public View a() {
        return l;
    }

    @NonNull
    public final Object I() {
        return n;
    }

    public final boolean m() {
        return p;
    }

    /**
     * Sets the flag that m() reads back.
     */
    public final void A(boolean p) {
        this.p = p;
    }

    /**
     * Non-final, so a subclass can replace it; the base version returns r, whose default is 0.0F.
     */
    public float k() {
        return r;
    }

    /**
     * Base value is a constant 0.0F whatever the object's state; a subclass can override it.
     */
    public float e() {
        return 0.0F;
    }

    public float f() {
        return 0.0F;
    }

    /**
     * Empty by default; overriding it is optional, unlike E.
     */
    public void F(@NonNull View view) {
    }

    public boolean r() {
        return k;
    }

    /**
     * Sets the flag that l() reads back.
     */
    public final void z(boolean q) {
        this.q = q;
    }

    public final boolean l() {
        return q;
    }

    @NonNull
    public final View G() {
        return m;
    }

    public void q(@NonNull View view) {
    }

    public abstract void E(@NonNull View view, @NonNull Map<String, View> clickableAssets,
                                   @NonNull Map<String, View> nonClickableAssets);


    public void s() {
    }
}
