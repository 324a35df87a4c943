/*
 * Robolectric tests that log in against a BackOfficeServer and then build the main activity's
 * screens, each dialog and each adapter, checking what each one shows. The dialogs get their view
 * models from the same factory and fragment owners the screens use, so they work on the screens'
 * state. The adapters are fed plain Cell, Product, Category, Menu and ProductType values and read
 * back by binding rows or calling getView. The helpers at the end find fragments by tag, read text
 * from TextViews and TextInputLayouts, and build Category and Product records.
 */
package com.obsavik.productmanager;

import static com.obsavik.productmanager.AppTestSupport.loginToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.backend.BackOfficeServer;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.model.Grid;
import com.obsavik.productmanager.domain.model.Menu;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.model.ProductType;
import com.obsavik.productmanager.ui.activity.MainActivity;
import com.obsavik.productmanager.ui.adapter.dropdown.CategoriesSpinnerAdapter;
import com.obsavik.productmanager.ui.adapter.dropdown.MenuSpinnerAdapter;
import com.obsavik.productmanager.ui.adapter.dropdown.OptionsAdapter;
import com.obsavik.productmanager.ui.adapter.dropdown.ProductCursorAdapter;
import com.obsavik.productmanager.ui.adapter.dropdown.ProductTypeAdapter;
import com.obsavik.productmanager.ui.adapter.recyclerview.CellListAdapter;
import com.obsavik.productmanager.ui.adapter.recyclerview.ProductsListAdapter;
import com.obsavik.productmanager.ui.dialog.CellManagerDialog;
import com.obsavik.productmanager.ui.dialog.ConfirmationDialog;
import com.obsavik.productmanager.ui.dialog.CreateCategoryDialog;
import com.obsavik.productmanager.ui.dialog.CreateGridDialog;
import com.obsavik.productmanager.ui.dialog.EditCellDialog;
import com.obsavik.productmanager.ui.fragment.QuickMenuFragment;
import com.obsavik.productmanager.viewmodel.CreateProductViewModel;
import com.obsavik.productmanager.viewmodel.QuickMenuViewModel;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The UI layer in the app's theme: both screens in the main activity, every dialog, and what the
 * adapters show.
 */
@RunWith(RobolectricTestRunner.class)
public class UiTest {

    /**
     * startServer sets this before each test, and stopServer stops it after each test.
     */
    private BackOfficeServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Each screen's binding hands its views' events to the fragment. */
    @Test
    public void bothScreensInflateAndBindInTheMainActivity() {
        MainActivity main = loginToMain("anna");
        EditText search = fragment(main, "quick_menu").getView().findViewById(R.id.product_search);
        search.setText("Cola");
        // getCompoundDrawables returns the drawables in the order start, top, end, bottom. Index 2
        // is therefore the end drawable, which is expected to appear once the field holds text.
        assertNotNull("the clear icon", search.getCompoundDrawables()[2]);

        ((TabLayout) main.findViewById(R.id.screen_tabs)).getTabAt(1).select();
        // Selecting the tab starts a fragment transaction, and idling the main looper runs it so
        // that create_product has a view before getView is called.
        shadowOf(Looper.getMainLooper()).idle();
        View createProduct = fragment(main, "create_product").getView();
        assertTrue(createProduct.findViewById(R.id.product_name).isShown());
        createProduct.findViewById(R.id.select_image).performClick();
        // Robolectric records the intent instead of starting the activity, and
        // getNextStartedActivity returns that intent, which must target CropImageActivity.
        assertEquals(CropImageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyDialogOpens() {
        MainActivity main = loginToMain("anna");
        QuickMenuFragment quickMenu = (QuickMenuFragment) fragment(main, "quick_menu");
        QuickMenuViewModel menus = viewModel(quickMenu, QuickMenuViewModel.class);
        // A one-element array lets the lambda write the flag, because a local captured by a lambda
        // must be effectively final.
        boolean[] confirmed = {false};
        ConfirmationDialog confirmation = new ConfirmationDialog(main, () -> confirmed[0] = true);
        confirmation.show("Delete Tea?");
        // Idling lets the dialog finish showing. Clicking confirm is then expected to run the
        // callback and dismiss the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Delete Tea?", text(confirmation.findViewById(R.id.dialog_message)));
        confirmation.findViewById(R.id.confirm).performClick();
        assertTrue(confirmed[0]);
        assertFalse(confirmation.isShowing());

        CreateGridDialog menu = new CreateGridDialog(main, menus);
        menu.show();
        assertTrue(menu.findViewById(R.id.menu_title).isShown());
        // The constructor that takes an int builds the sub-grid form, which shows the rows field
        // and hides the title field that the plain constructor shows.
        CreateGridDialog subMenu = new CreateGridDialog(main, 4, menus);
        subMenu.show();
        assertTrue(subMenu.findViewById(R.id.rows).isShown());
        assertEquals(View.GONE, subMenu.findViewById(R.id.menu_title).getVisibility());

        // EditCellDialog takes the cell from the view model, so setCellToEdit must come first, and
        // the title field is then prefilled with the cell's text.
        menus.setCellToEdit(new Cell("Tea", 2, 1L));
        EditCellDialog edit = new EditCellDialog(main, menus, quickMenu);
        edit.show();
        assertEquals("Tea", input(edit, R.id.menu_title));

        CellManagerDialog manager = new CellManagerDialog(main, quickMenu);
        // When no cell is given, only adding a sub-menu is offered. The dialog is dismissed before
        // show is called again with a cell, which then offers edit and delete.
        manager.show(4, null);
        assertTrue(manager.findViewById(R.id.add_sub_menu).isShown());
        assertEquals(View.GONE, manager.findViewById(R.id.edit_cell).getVisibility());
        manager.dismiss();
        manager.show(2, new Cell("Tea", 2, 1L));
        assertTrue(manager.findViewById(R.id.edit_cell).isShown());
        assertTrue(manager.findViewById(R.id.delete_cell).isShown());

        ((TabLayout) main.findViewById(R.id.screen_tabs)).getTabAt(1).select();
        CreateProductViewModel products = viewModel(fragment(main, "create_product"), CreateProductViewModel.class);
        CreateCategoryDialog category = new CreateCategoryDialog(main, products, () -> { });
        // When shown with an existing category, the dialog prefills its id and name and disables
        // the id field, so only the name can be edited.
        category.show(category("A1", "Drinks"), 1);
        assertTrue(category.isShowing());
        assertEquals("A1", input(category, R.id.category_id));
        assertEquals("Drinks", input(category, R.id.category));
        assertFalse(category.findViewById(R.id.category_id).isEnabled());
    }

    @Test
    public void gridAndProductListShowWhatTheyAreGiven() {
        Context context = AppTestSupport.launch();
        List<Cell> cells = List.of(new Cell("Cola", 1, 1L), new Cell("Tea", 4, 1L));
        CellListAdapter grid = new CellListAdapter(new Grid(1L, 3, 2, null), cells, context, null);
        // The adapter yields one row for each of the 6 positions (0 to 5). The cells hold
        // positions 1 and 4, so those rows show Cola and Tea, and the rest show empty text.
        assertEquals(List.of("", "Cola", "", "", "Tea", ""), shown(grid, R.id.cell_text, context));

        ProductsListAdapter list = new ProductsListAdapter(context, List.of(product("Cola", "7001"), product("Tea", "7002")));
        assertEquals(List.of("Cola", "Tea"), shown(list, R.id.product_name, context));
        // The rows follow the list order, with the name and barcode of each product.
        assertEquals(List.of("7001", "7002"), shown(list, R.id.product_barcode, context));
    }

    @Test
    public void dropDownsShowWhatTheyAreGiven() {
        Context context = AppTestSupport.launch();
        FrameLayout parent = new FrameLayout(context);
        CategoriesSpinnerAdapter categories = new CategoriesSpinnerAdapter(context,
                List.of(category("A1", "Drinks"), category("A2", "Food")), Category.allCategories());
        // The catch-all category passed to the constructor comes first and shifts the given ones
        // down by one, so Food is at position 2.
        assertSame(Category.allCategories(), categories.getItem(0));
        assertEquals("Food", text(categories.getView(2, null, parent)));
        // A newly built Category with the same values is found at position 2, so the lookup goes
        // by equality, not identity.
        assertEquals("a reloaded category", 2, categories.getPosition(category("A2", "Food")));

        MenuSpinnerAdapter menus = new MenuSpinnerAdapter(context, List.of(new Menu(1L, "Lunch", 10L), new Menu(2L, "Dinner", 20L)));
        assertEquals("Dinner", text(menus.getView(1, null, parent)));
        // As with categories, a newly built Menu with the same values is found at its position.
        assertEquals(1, menus.getPosition(new Menu(2L, "Dinner", 20L)));

        List<String> chosen = new ArrayList<>();
        OptionsAdapter options = new OptionsAdapter(context, R.array.category_options, R.layout.itemview_selectable_text, 2,
                (option, level) -> chosen.add(option + "@" + level));
        options.setEnabled(1, false);
        options.setEnabled(2, false);
        assertEquals("Options", text(options.getView(0, null, parent)));
        View create = options.getDropDownView(0, null, parent);
        View delete = options.getDropDownView(2, null, parent);
        assertEquals("Delete", text(delete));
        // Disabled rows report false from isEnabled, their views are disabled, and performClick
        // returns false. performClick returns true only when a click listener runs.
        assertFalse(options.isEnabled(1) || options.isEnabled(2) || delete.isEnabled() || delete.performClick());
        assertTrue(create.performClick());
        // Clicking row 0 reports option 0 at level 2.
        assertEquals(List.of("0@2"), chosen);

        ProductCursorAdapter suggestions = new ProductCursorAdapter(context, List.of(product("Cola", "7001"), product("Tea", null)));
        assertEquals("Cola (7001)", text(suggestions.getView(0, null, parent)));
        // A product with a barcode is shown as "name (barcode)", and one without a barcode as its
        // name only.
        assertEquals("Tea", text(suggestions.getView(1, null, parent)));
        // changeCursor swaps in a null cursor and closes the old one, which releases the cursor
        // built from the list.
        suggestions.changeCursor(null);

        ProductTypeAdapter types = new ProductTypeAdapter(context,
                List.of(new ProductType(1, Map.of("en", "Food")), new ProductType(2, Map.of("nb", "Drikke"))));
        // The type that has only an "nb" name still shows that name. getItemId returns the type's
        // own id, which is 2 here although the position is 1.
        assertEquals("Drikke", text(types.getView(1, null, parent)));
        assertEquals(2, types.getItemId(1));
    }

    private static Fragment fragment(MainActivity main, String tag) {
        // This returns null when no fragment with the tag has been added.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The view model the fragment itself uses. */
    private static <T extends ViewModel> T viewModel(Fragment fragment, Class<T> type) {
        // ViewModelProviders keeps one instance for each owner and class, so asking with the
        // fragment as owner returns the instance the fragment already holds.
        return ViewModelProviders.of(fragment, ProductApp.getViewModelFactory()).get(type);
    }

    /** The text of the view with the id in every row the adapter binds. */
    private static <H extends RecyclerView.ViewHolder> List<String> shown(RecyclerView.Adapter<H> adapter, int id, Context context) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of view type 0 is made for every position, with a throwaway FrameLayout
            // as its parent. createViewHolder and bindViewHolder are the public wrappers that run
            // the adapter's onCreate and onBind.
            H row = adapter.createViewHolder(new FrameLayout(context), 0);
            adapter.bindViewHolder(row, i);
            texts.add(text(row.itemView.findViewById(id)));
        }
        return texts;
    }

    private static String text(View view) {
        // The view must be a TextView; the cast throws otherwise.
        return ((TextView) view).getText().toString();
    }

    private static String input(Dialog dialog, int id) {
        return ((TextInputLayout) dialog.findViewById(id)).getEditText().getText().toString();
    }

    private static Category category(String id, String name) {
        Category category = new Category();
        category.setServerId(id);
        category.setValue(name);
        // Level 1 makes the category a top-level one.
        category.setLevel(1);
        return category;
    }

    private static Product product(String name, String barcode) {
        Product product = new Product();
        product.setName(name);
        // The barcode may be null, as the suggestions test uses for a product shown without a
        // barcode.
        product.setBarcode(barcode);
        return product;
    }
}
