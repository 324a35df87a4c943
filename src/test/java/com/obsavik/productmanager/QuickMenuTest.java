/*
 * Drives the quick menu screen of MainActivity under Robolectric against a local BackOfficeServer,
 * with the test preparing and checking server data through its own OkHttp client. Setup logs in
 * over HTTP as anna, keeps the token and creates the Lunch menu with one cell, and each test then
 * logs into the app as a given user and waits for the screen's views to reach the expected state.
 * Helpers read grid cells, dialogs and the product list from the screen, and send() makes the
 * direct server calls, using Basic credentials until a token is held and a Bearer token after
 * that. Drag events and the image cropper's results are fed in by reflection and through
 * Robolectric shadows.
 */
package com.obsavik.productmanager;

import static com.obsavik.productmanager.AppTestSupport.loginToMain;
import static com.obsavik.productmanager.AppTestSupport.settle;
import static com.obsavik.productmanager.AppTestSupport.type;
import static com.obsavik.productmanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsavik.productmanager.backend.BackOfficeServer;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.ui.activity.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/**
 * The quick menu screen from the start, as a QLM manager against the back-office stand-in: menus,
 * sub-menus, the product list, dropping products on cells, editing, deleting and refreshing.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickMenuTest {

    private BackOfficeServer server;
    /**
     * Used only for the test's direct calls to the server, separate from the app's own networking.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Null until a login answer arrives; while it is null, send() logs in with Basic credentials
     * and returns the raw answer text.
     */
    private String token;
    /**
     * The user for Basic credentials; the kiosk test switches it to log in to a second shop.
     */
    private String user = "anna";
    /**
     * Root grid id of Lunch, used to add cells and to read back the cells stored in it.
     */
    private long lunchGrid;
    /**
     * Set by open(); every screen lookup goes through this activity's quick_menu fragment.
     */
    private MainActivity main;
    private View screen;

    /** Every test starts with menu "Lunch" (4 x 3) holding cell "Soup" at position 2. */
    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // token is still null here, so this call uses Basic credentials and its reply is the token
        // as plain text.
        token = send("POST", "login", form("shop", "shop1", "tenant", "t1")).getAsString();
        // The reply to a menu creation includes the id of the menu's new root grid.
        lunchGrid = send("POST", "qlm/menu", form("menuName", "Lunch", "rootGridSizeX", "4", "rootGridSizeY", "3"))
                .getAsJsonObject().get("rootGridId").getAsLong();
        // Soup sits at index 2 of the 4 x 3 root grid.
        send("POST", "qlm/cell", json("{parentGridId:" + lunchGrid + ", idx:2, text:'Soup'}"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void choosingAMenuLoadsItsRootGrid() throws Exception {
        // Dinner is 5 x 4, so its grid has 20 positions, with Steak at index 7.
        long dinnerGrid = send("POST", "qlm/menu", form("menuName", "Dinner", "rootGridSizeX", "5", "rootGridSizeY", "4"))
                .getAsJsonObject().get("rootGridId").getAsLong();
        send("POST", "qlm/cell", json("{parentGridId:" + dinnerGrid + ", idx:7, text:'Steak'}"));
        // The first menu is chosen as soon as the list arrives.
        openLunch("qlm");
        Spinner menus = screen.findViewById(R.id.menu_spinner);
        assertEquals(2, menus.getCount());
        assertEquals("Dinner", ((TextView) menus.getAdapter().getDropDownView(1, null, menus)).getText().toString());
        // 4 columns x 3 rows give 12 positions, and the span equals the column count.
        assertEquals(12, grid().getAdapter().getItemCount());
        assertEquals(4, span());
        // An empty position still shows a cell view, with empty text.
        assertEquals("", cellText(3));

        menus.setSelection(1);
        waitFor("the Dinner grid", () -> grid().getAdapter().getItemCount() == 20 && "Steak".equals(cellText(7)));
        assertEquals(5, span());
        // Index 2 is now empty, which shows that Lunch's Soup did not carry over into Dinner.
        assertEquals("", cellText(2));
        assertFalse(screen.findViewById(R.id.loading_screen).isShown());
    }

    @Test
    public void addMenuChecksEachFieldThenCreatesTheMenu() throws Exception {
        open("qlm");
        shadowOf(main).clickMenuItem(R.id.add_menu_action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Blank title, 2 columns and 101 rows: each field fails on its own, below and above the
        // ranges given in the messages.
        fillGrid(dialog, "  ", "2", "101");
        assertNotNull(layout(dialog, R.id.menu_title).getError());
        assertEquals("Columns must be a number between 3 and 10", layout(dialog, R.id.columns).getError());
        assertEquals("Rows must be a number between 3 and 100", layout(dialog, R.id.rows).getError());
        // A valid title clears its error, while 11 columns (over the range) and "x" rows (not a
        // number) still fail.
        fillGrid(dialog, "Brunch", "11", "x");
        assertNull(layout(dialog, R.id.menu_title).getError());
        assertNotNull(layout(dialog, R.id.columns).getError());
        assertNotNull(layout(dialog, R.id.rows).getError());
        settle();
        // The server still holds only Lunch, so rejected input never reached it.
        assertEquals(1, send("GET", "qlm/list", null).getAsJsonArray().size());

        // The limits 10 and 100 are accepted, and the dialog creates the menu and closes.
        fillGrid(dialog, "Brunch", "10", "100");
        Spinner menus = screen.findViewById(R.id.menu_spinner);
        waitFor("the new menu", () -> menus.getCount() == 2);
        assertFalse(dialog.isShowing());
        assertEquals("Brunch", ((TextView) menus.getAdapter().getDropDownView(1, null, menus)).getText().toString());
        JsonObject stored = send("GET", "qlm/list", null).getAsJsonArray().get(1).getAsJsonObject();
        JsonObject grid = send("GET", "qlm/grid/" + stored.get("rootGridId").getAsLong(), null).getAsJsonObject();
        // sizeX holds the columns and sizeY the rows as typed.
        assertEquals(10, grid.get("sizeX").getAsInt());
        assertEquals(100, grid.get("sizeY").getAsInt());
    }

    @Test
    public void subMenusOpenAndTheStackLeadsBack() {
        openLunch("qlm");
        // A 3 x 3 sub-menu on the empty position 5 of Lunch.
        addSubMenu(5, "3", "3");
        waitFor("the sub-menu cell", () -> cellHolds(5));
        cell(5).performClick();
        // Opening it shows 9 positions and adds a second entry to the stack of open grids.
        waitFor("the sub-menu grid", () -> grid().getAdapter().getItemCount() == 9);
        assertEquals(3, span());
        LinearLayout stack = screen.findViewById(R.id.menu_stack);
        assertEquals(2, stack.getChildCount());
        assertEquals("", cellText(2));

        // A second level, 5 columns by 3 rows, inside the first sub-menu: 15 positions, and a
        // third stack entry.
        addSubMenu(0, "5", "3");
        waitFor("the second sub-menu cell", () -> cellHolds(0));
        cell(0).performClick();
        waitFor("the second sub-menu grid", () -> grid().getAdapter().getItemCount() == 15);
        assertEquals(3, stack.getChildCount());

        // Tapping stack entry 1 goes back to the first sub-menu and drops the entries after it.
        stack.getChildAt(1).performClick();
        waitFor("the first sub-menu grid", () -> grid().getAdapter().getItemCount() == 9 && stack.getChildCount() == 2);
        assertTrue(cellHolds(0));
        // Home goes back to the root grid and leaves a single stack entry.
        screen.findViewById(R.id.menu_home).performClick();
        waitFor("the root grid", () -> grid().getAdapter().getItemCount() == 12 && stack.getChildCount() == 1);
        assertEquals(4, span());
        assertEquals("Soup", cellText(2));
        assertTrue(cellHolds(5));
        assertFalse(screen.findViewById(R.id.loading_screen).isShown());
    }

    @Test
    public void productListSearchesPagesAndFilters() throws Exception {
        // Drinks gets id1 10 and Food 20; the products refer to these ids as category1.
        send("POST", "product/category", form("id1", "10", "name", "Drinks"));
        send("POST", "product/category", form("id1", "20", "name", "Food"));
        // 21 breads in Food with barcodes 1000 to 1020 and no id, plus Cola and Tea: 23 products
        // in all.
        for (int i = 0; i < 21; i++) {
            product(null, String.format("Bread %02d", i), String.valueOf(1000 + i), "20");
        }
        product("C77", "Cola", "5449", "10");
        product("C78", "Tea", "5450", "20");
        open("anna");
        RecyclerView list = screen.findViewById(R.id.products_list);
        EditText search = screen.findViewById(R.id.product_search);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        settle();
        // Scrolling to the end loads the next page: 20 + 3 = 23.
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 23);

        // A query typed while the one before is still out: only the last one counts, paging too.
        search.setText("cola");
        search.setText("bread");
        // The first bread page: 20 of the 21 breads, with no Cola mixed in.
        waitFor("the last query", () -> list.getAdapter().getItemCount() == 20);
        settle();
        // Scrolling up and back down asks for the next page of the bread query, which adds the
        // 21st bread.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitFor("its second page", () -> list.getAdapter().getItemCount() == 21);

        // "Bread 10" to "Bread 19" contain "bread 1" (case differs), while "Bread 01" does not: 10
        // hits.
        search.setText("bread 1");
        waitFor("names", () -> list.getAdapter().getItemCount() == 10);
        search.setText("5449");
        waitFor("barcodes", () -> list.getAdapter().getItemCount() == 1 && "Cola".equals(productName(list)));
        // Typed while the short list asks for its next (empty) page: the new answer must stay.
        search.setText("c7");
        // Ids C77 and C78 both contain "c7" when case is ignored.
        waitFor("ids", () -> list.getAdapter().getItemCount() == 2);
        Spinner categories = screen.findViewById(R.id.category_spinner);
        // Position 0 is the unfiltered choice, so Drinks comes first at position 1.
        assertEquals("Drinks", ((Category) categories.getItemAtPosition(1)).getValue());
        categories.setSelection(1);
        waitFor("the category filter", () -> list.getAdapter().getItemCount() == 1 && "Cola".equals(productName(list)));
        settle();
        categories.setSelection(0);
        waitFor("all categories", () -> list.getAdapter().getItemCount() == 2);
        settle();

        long now = SystemClock.uptimeMillis();
        // A touch-up at the field's right edge clears the query, and the list goes back to its
        // unfiltered first page of 20.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 1, 5, 0));
        assertEquals("", search.getText().toString());
        waitFor("the unfiltered list", () -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void droppingAProductOnAnEmptyCellCreatesItsCell() throws Exception {
        // A product with no category, so it is the only item in the unfiltered list.
        product("P1", "Lemonade", "7001", null);
        openLunch("anna");
        RecyclerView list = screen.findViewById(R.id.products_list);
        waitFor("the product", () -> list.getAdapter().getItemCount() == 1);
        // A long press on the row starts the drag; the window then reports it as Android does:
        // started, a drop at the point of cell 6, ended. It adds the drag's product to each event.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        // The framework's ViewRootImpl, reached by reflection, dispatches drag events down the
        // view tree as the system would.
        Object window = ReflectionHelpers.callInstanceMethod(main.getWindow().getDecorView(), "getViewRootImpl");
        int[] at = new int[2];
        // The drop point is 10 px inside cell 6's top-left corner, in window coordinates, as mX
        // and mY expect.
        cell(6).getLocationInWindow(at);
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mX", at[0] + 10f);
            ReflectionHelpers.setField(event, "mY", at[1] + 10f);
            ReflectionHelpers.callInstanceMethod(window, "dispatchDragEvent", ClassParameter.from(DragEvent.class, event));
            // Idling the main looper after each event lets the screen handle it before the next
            // one is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor("the product cell", () -> "Lemonade".equals(cellText(6)));
        assertFalse(screen.findViewById(R.id.loading_screen).isShown());
        // The server cell holds the product's id and takes its name as text.
        JsonObject stored = storedCell(6);
        assertEquals("P1", stored.get("productId").getAsString());
        assertEquals("Lemonade", stored.get("text").getAsString());
    }

    @Test
    public void editCellSavesTitleAndCroppedImage() throws Exception {
        openLunch("qlm");
        // A long press opens the cell's options dialog, and edit replaces it as the latest dialog.
        cell(2).performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.edit_cell);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Soup", layout(edit, R.id.menu_title).getEditText().getText().toString());
        // A blank title is refused with a message, and the settle below shows that the server text
        // stays Soup.
        type(layout(edit, R.id.menu_title), " ");
        click(edit, R.id.save);
        assertEquals("Title cannot be empty", layout(edit, R.id.menu_title).getError());
        settle();
        assertEquals("Soup", storedCell(2).get("text").getAsString());

        // The cropper stand-in: the picked PNG comes back cropped square.
        click(edit, R.id.select_image);
        // Edit started the cropper for a result; running CropImageActivity with that intent lets
        // the crop happen.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        File picked = new File(main.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            // An 8 x 4 PNG is written to the cache for the cropper to pick.
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        // The cropper's own image pick is answered with the file; it crops and finishes, and its
        // result is handed back to the main activity.
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(cropper.isFinishing());
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        type(layout(edit, R.id.menu_title), "Starters");
        click(edit, R.id.save);
        waitFor("the new title", () -> "Starters".equals(cellText(2)));
        assertFalse(edit.isShowing());
        JsonObject stored = storedCell(2);
        assertEquals("image/png", stored.get("mimeType").getAsString());
        // The stored image is Base64 PNG; cropping 8 x 4 square gives 4 x 4.
        byte[] image = Base64.getDecoder().decode(stored.get("image").getAsString());
        Bitmap saved = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(4, saved.getWidth());
        assertEquals(4, saved.getHeight());
    }

    @Test
    public void deleteCellAfterConfirmation() throws Exception {
        openLunch("qlm");
        cell(2).performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.delete_cell);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation names the cell being deleted.
        assertTrue(((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString().contains("Soup"));
        click(confirm, R.id.confirm);
        waitFor("the cell to go", () -> "".equals(cellText(2)));
        assertFalse(screen.findViewById(R.id.loading_screen).isShown());
        // The Lunch root grid has no cells left on the server.
        assertEquals(0, send("GET", "qlm/grid/cells/" + lunchGrid, null).getAsJsonArray().size());
    }

    @Test
    public void refreshReloadsMenusCellsAndCategories() throws Exception {
        openLunch("qlm");
        // Server changes made after the screen loaded: a Dinner menu, a Salad cell at 0 and a
        // Drinks category.
        send("POST", "qlm/menu", form("menuName", "Dinner", "rootGridSizeX", "3", "rootGridSizeY", "3"));
        send("POST", "qlm/cell", json("{parentGridId:" + lunchGrid + ", idx:0, text:'Salad'}"));
        send("POST", "product/category", form("id1", "10", "name", "Drinks"));
        shadowOf(main).clickMenuItem(R.id.refresh_action);
        View loading = screen.findViewById(R.id.loading_screen);
        // With menus present, refresh shows the loading screen until the cells are back.
        assertTrue(loading.isShown());
        waitFor("the reloaded cells", () -> "Salad".equals(cellText(0)) && !loading.isShown());
        assertEquals(2, ((Spinner) screen.findViewById(R.id.menu_spinner)).getCount());
        // Drinks plus the unfiltered entry at position 0.
        assertEquals(2, ((Spinner) screen.findViewById(R.id.category_spinner)).getCount());
        assertEquals("Soup", cellText(2));
    }

    @Test
    public void refreshWithNoMenusReloadsTheMenusWithoutALoadingScreen() throws Exception {
        // This user's screen opens with no menus before any are created.
        open("kiosk-qlm");
        user = "kiosk-qlm";
        // Clearing the token makes the next send() log in afresh with Basic credentials as the new
        // user.
        token = null;
        token = send("POST", "login", form("shop", "shop2", "tenant", "t2")).getAsString();
        send("POST", "qlm/menu", form("menuName", "Snacks", "rootGridSizeX", "3", "rootGridSizeY", "3"));
        // With no menu loaded yet, refresh reloads the menus without a loading screen and shows
        // Snacks' 3 x 3 grid.
        shadowOf(main).clickMenuItem(R.id.refresh_action);
        View loading = screen.findViewById(R.id.loading_screen);
        assertFalse(loading.isShown());
        waitFor("the new menu's grid", () -> grid().getAdapter().getItemCount() == 9 && !loading.isShown());
    }

    @Test
    public void tappingAProductCellOpensNothingAndShowsNoLoadingScreen() throws Exception {
        product("P1", "Lemonade", "7001", null);
        // A cell that points to product P1 instead of to a sub-grid.
        send("POST", "qlm/cell", json("{parentGridId:" + lunchGrid + ", idx:6, text:'Lemonade', productId:'P1'}"));
        openLunch("qlm");
        cell(6).performClick();
        settle();
        assertFalse(screen.findViewById(R.id.loading_screen).isShown());
        // Nothing opened: the stack still holds only the root grid.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.menu_stack)).getChildCount());
    }

    // --------------------------- helpers ---------------------------

    private void open(String user) {
        main = loginToMain(user);
        // The screen is the view of the fragment tagged quick_menu inside the logged-in
        // MainActivity.
        screen = main.getSupportFragmentManager().findFragmentByTag("quick_menu").getView();
    }

    /** Opens the screen and waits for the first menu, Lunch, to show. */
    private void openLunch(String user) {
        open(user);
        waitFor("the Lunch grid", () -> "Soup".equals(cellText(2)));
    }

    private RecyclerView grid() {
        return screen.findViewById(R.id.cell_list);
    }

    private int span() {
        return ((GridLayoutManager) grid().getLayoutManager()).getSpanCount();
    }

    private View cell(int position) {
        RecyclerView.ViewHolder holder = grid().findViewHolderForAdapterPosition(position);
        // Null while the position is not laid out; cellText then returns null, so waitFor
        // conditions that compare a literal with equals stay false instead of throwing.
        return holder == null ? null : holder.itemView;
    }

    private String cellText(int position) {
        View cell = cell(position);
        return cell == null ? null : ((TextView) cell.findViewById(R.id.cell_text)).getText().toString();
    }

    /** Whether the position shows a cell; the adapter's holder keeps the cell it shows. */
    private boolean cellHolds(int position) {
        // Reads the holder's field named cell by reflection; empty positions hold null there.
        return ReflectionHelpers.getField(grid().findViewHolderForAdapterPosition(position), "cell") != null;
    }

    private static String productName(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.product_name)).getText().toString();
    }

    private void addSubMenu(int position, String columns, String rows) {
        cell(position).performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.add_sub_menu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sub-menu dialog hides the title field, so fillGrid is called with a null title and
        // skips it.
        assertFalse(layout(dialog, R.id.menu_title).isShown());
        fillGrid(dialog, null, columns, rows);
        waitFor("the sub-menu dialog to close", () -> !dialog.isShowing());
    }

    private static void fillGrid(Dialog dialog, String title, String columns, String rows) {
        if (title != null) {
            type(layout(dialog, R.id.menu_title), title);
        }
        type(layout(dialog, R.id.columns), columns);
        type(layout(dialog, R.id.rows), rows);
        click(dialog, R.id.create_menu);
    }

    private static TextInputLayout layout(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static void click(Dialog dialog, int id) {
        // Settles pending work first, then requires that the dialog is still showing and that the
        // view had a click listener.
        settle();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(id).performClick());
    }

    /**
     * Scans the stored cells of the Lunch root grid for the given idx; null if none is there.
     */
    private JsonObject storedCell(int position) throws IOException {
        for (JsonElement cell : send("GET", "qlm/grid/cells/" + lunchGrid, null).getAsJsonArray()) {
            if (cell.getAsJsonObject().get("idx").getAsInt() == position) {
                return cell.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A null argument is added as a JSON null, such as the breads' missing id or a product with no
     * category.
     */
    private void product(String id, String name, String barcode, String category1) throws IOException {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("barcode", barcode);
        p.addProperty("category1", category1);
        send("POST", "product", json(p.toString()));
    }

    /**
     * Arguments alternate name and value, so an odd count would throw on the last name.
     */
    private static RequestBody form(String... pairs) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            b.add(pairs[i], pairs[i + 1]);
        }
        return b.build();
    }

    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.get("application/json"), json);
    }

    /** One call to the stand-in as the user (a login until a token is held); the answer's JSON. */
    private JsonElement send(String method, String path, RequestBody body) throws IOException {
        // Basic credentials for the current user while no token is held, and the Bearer token
        // after that.
        Request.Builder request = new Request.Builder().url(server.url() + path).method(method, body)
                .header("Authorization", token == null ? Credentials.basic(user, AppTestSupport.PASSWORD) : "Bearer " + token);
        try (Response response = http.newCall(request.build()).execute()) {
            String answer = response.body().string();
            // A failed call fails the test with the path and the reply text.
            assertTrue(path + ": " + answer, response.isSuccessful());
            // The login reply is returned as a plain string, while every other reply is parsed as
            // JSON.
            return token == null ? new com.google.gson.JsonPrimitive(answer) : JsonParser.parseString(answer);
        }
    }
}
