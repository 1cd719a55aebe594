/*
 * Holds one public int constant named view_tree_lifecycle_owner.
 */
package androidx.lifecycle.runtime;

public final class R$id {
   /**
    * As a static final literal, this value is inlined into code that uses it at compile time.
    */
   public static final int view_tree_lifecycle_owner = 2131362906;
}
