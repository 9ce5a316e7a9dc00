/*
 * Declares one method that receives an ItemListFragment to have its dependencies filled in.
 */
package app.discharge;

public interface ItemListFragmentInjector {
    void inject(ItemListFragment fragment);
}
