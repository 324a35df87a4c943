/*
 * Drives the create-product fragment of a logged-in MainActivity under Robolectric and checks the
 * results directly against a BackOfficeServer over HTTP. Each test starts its own server in
 * @Before and stops it in @After, so anything seeded through api() or category() exists only for
 * that test. Seeding must happen before open(), because the screen reads its lists as it opens;
 * later server changes show only after the refresh action. UI checks run through waitFor or
 * settle, since answers arrive on OkHttp's threads and reach the views only when the main looper
 * runs.
 */
package com.obsavik.productmanager;

import static com.obsavik.productmanager.AppTestSupport.loginToMain;
import static com.obsavik.productmanager.AppTestSupport.settle;
import static com.obsavik.productmanager.AppTestSupport.type;
import static com.obsavik.productmanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsavik.productmanager.backend.BackOfficeServer;
import com.obsavik.productmanager.databinding.DialogCreateCategoryBinding;
import com.obsavik.productmanager.databinding.FragmentCreateProductBinding;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.Map;

/**
 * The create-product screen from the launcher on: the form, barcode checks and lookups, name
 * search, category options, clear and refresh, against the back-office stand-in. Native graphics
 * decode the product images.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CreateProductTest {

    /**
     * A new server per test; AppTestSupport also points the app's base URL at it.
     */
    private BackOfficeServer server;
    /**
     * Bearer token from the first api() call. JUnit builds a new instance for each test, so each
     * test logs in again against its own server.
     */
    private String token;
    private MainActivity main;
    /**
     * Binding of the create_product fragment's view; set by open() and null before it.
     */
    private FragmentCreateProductBinding b;

    /**
     * Runs before each test, so a test sees only the users and product types that
     * AppTestSupport.startServer sets up, plus its own seeding.
     */
    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    /**
     * Stopping the server lets the next test's server start with no products or categories.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    // region helpers
    /** Calls the stand-in as anna of t1 (the tenant of pm) and answers its JSON body. */
    private JsonElement api(String method, String path, String json) {
        OkHttpClient client = new OkHttpClient();
        try {
            // Logs in lazily: basic credentials go with shop and tenant as a form, and the raw
            // response body is kept as the token.
            if (token == null) {
                Request login = new Request.Builder().url(server.url() + "login")
                        .header("Authorization", Credentials.basic("anna", AppTestSupport.PASSWORD))
                        .post(new FormBody.Builder().add("shop", "shop1").add("tenant", "t1").build()).build();
                try (Response r = client.newCall(login).execute()) {
                    token = r.body().string();
                }
            }
            // Uses a JSON body when one is given. GET carries none, while POST and PUT get an
            // empty body because OkHttp rejects a null body for those methods.
            RequestBody body = json != null ? RequestBody.create(MediaType.get("application/json"), json)
                    : method.equals("GET") ? null : RequestBody.create(null, new byte[0]);
            Request request = new Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + token)
                    .method(method, body).build();
            try (Response r = client.newCall(request).execute()) {
                return JsonParser.parseString(r.body().string());
            }
        } catch (IOException e) {
            // IO failures are rethrown unchecked, so api can be called from helpers and waitFor
            // lambdas without throws clauses.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the product as the server stored it, to compare with what the form sent.
     */
    private JsonObject product(String barcode) {
        return api("GET", "product/barcode/" + barcode, null).getAsJsonObject();
    }

    private JsonArray list(String path) {
        return api("GET", path, null).getAsJsonArray();
    }

    /**
     * With id2 null this makes level-1 category id1; otherwise it makes child id2 under id1. The
     * name goes into the query string as it is, so the names used here are single words.
     */
    private void category(String id1, String id2, String name) {
        api("POST", "product/category?id1=" + id1 + (id2 == null ? "" : "&id2=" + id2) + "&name=" + name, null);
    }

    /** Coffee (C1) with Espresso (C2) below it, and product LATTE1 in both, of type 2, with a blue image. */
    private void seedLatte() {
        category("C1", null, "Coffee");
        category("C1", "C2", "Espresso");
        api("POST", "product", "{barcode:'LATTE1',name:'Latte',price:30.5,vatPercent:25,alternativePrice:28,"
                + "alternativeVatPercent:15,description:'Milk',category1:'C1',category2:'C2',abcCode:'B',"
                + "processLocation:'BAR',type:2,miscellaneous:true}");
        // An 8x8 opaque blue PNG (ARGB 0xFF0000FF), sent Base64-encoded as LATTE1's default image.
        // The lookup test reads pixel (0,0) back as this colour.
        String png = Base64.getEncoder().encodeToString(png(0xFF0000FF, 8, 8));
        api("PUT", "product/image", "{barcode:'LATTE1',mime:'image/png',defaultImage:true,image:'" + png + "'}");
    }

    /**
     * Fills a bitmap of the given ARGB colour and size and encodes it as PNG. PNG is lossless, so
     * the quality value 100 has no effect.
     */
    private static byte[] png(int colour, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Logs in from the launcher and waits for the create-product screen's product types. */
    private void open(String user) {
        // loginToMain returns once the login activity finished and the main activity was set up
        // and settled.
        main = loginToMain(user);
        // Finds the fragment by its tag and reads the binding from its view. This relies on the
        // fragment having a view once setup returns.
        b = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("create_product").getView());
        // A filled type spinner shows that the screen's first lists arrived from the server.
        waitFor("product types", () -> b.productTypeSpinner.getCount() > 0);
    }

    private static String text(TextInputLayout layout) {
        return layout.getEditText().getText().toString();
    }

    /**
     * A null error means no error is shown, and the tests assert null for that case.
     */
    private static String error(TextInputLayout layout) {
        return layout.getError() == null ? null : layout.getError().toString();
    }

    /**
     * Waits until the latest toast has this text. If the same text was already the latest toast,
     * the wait passes at once, so repeated toasts need a second check.
     */
    private static void toast(String message) {
        waitFor("toast " + message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the options spinner of a level and taps the option row (0 create, 1 edit, 2 delete). */
    private DialogCreateCategoryBinding option(Spinner options, int row) throws Exception {
        assertTrue(options.performClick());
        settle();
        // AppCompatSpinner does not expose its popup, so the private mPopup field is read by
        // reflection. The cast assumes the spinner is in dropdown mode.
        Field field = AppCompatSpinner.class.getDeclaredField("mPopup");
        field.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) field.get(options);
        // Tapping a row picks the option: 0 create, 1 edit, 2 delete.
        assertTrue(popup.getListView().getChildAt(row).performClick());
        settle();
        // The popup must close once an option is tapped.
        assertFalse(popup.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Delete shows a confirmation without the category binding, so row 2 returns null. Create
        // and edit dialogs are found through their category_id view.
        return row == 2 ? null : DataBindingUtil.findBinding(dialog.findViewById(R.id.category_id));
    }

    private void select(Spinner spinner, int position) {
        // settle lets the selection's listeners, and any request they start, finish before the
        // next step.
        spinner.setSelection(position);
        settle();
    }

    private boolean placeholderShown() {
        // Compares constant states because the view holds its own Drawable instance. A matching
        // state means the ic_image placeholder is showing.
        return b.productImage.getDrawable().getConstantState() == main.getDrawable(R.drawable.ic_image).getConstantState();
    }

    private static String item(Spinner spinner, int position) {
        // Reads a row through the adapter, so rows that are not on screen can be checked; the row
        // views are cast to TextView.
        return ((TextView) spinner.getAdapter().getView(position, null, spinner)).getText().toString();
    }
    // endregion

    @Test
    public void filledFormCreatesTheProductWithItsImageAndClears() throws Exception {
        // Both parents get a child with id C2 (Espresso under C1, Green under C3), which the
        // level-2 reset check below relies on.
        category("C1", null, "Coffee");
        category("C1", "C2", "Espresso");
        category("C3", null, "Tea");
        category("C3", "C2", "Green");
        open("pm");
        // pm belongs to t1, a restaurant, so the takeaway fields are shown.
        assertEquals(View.VISIBLE, b.takeawayPrice.getVisibility());
        // Another level-1 choice drops the level-2 one, even where the new parent has a child of the same id.
        select(b.category1Spinner, 2);
        select(b.category2Spinner, 1);
        select(b.category1Spinner, 1);
        assertEquals(0, b.category2Spinner.getSelectedItemPosition());
        type(b.productName, "Latte");
        type(b.productBarcode, "LATTE1");
        // A comma decimal is accepted: 35,5 is stored as 35.5, as checked below.
        type(b.retailPrice, "35,5");
        type(b.vat, "12");
        type(b.takeawayPrice, "30");
        type(b.takeawayVat, "10");
        type(b.description, "Milk coffee");
        type(b.abcCode, "B");
        // GARDEN has 6 letters, the most a process location allows; KITCHEN, with 7, fails in the
        // invalid-fields test.
        type(b.processLocation, "GARDEN");
        // Types have no empty row: row 0 is Food (1) and row 1 is Drink (2), so type 2 is stored.
        select(b.productTypeSpinner, 1);
        // Level 2 is picked again after the reset above, choosing Espresso (C2) under Coffee.
        select(b.category2Spinner, 1);
        b.isActive.setChecked(false);
        b.productMisc.setChecked(true);
        // The picked image goes through the cropper stand-in, which crops it to the asked 1:1.
        File picked = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40x20 red picture. Its 1:1 crop is 20x20, which both the shown image width and the
            // stored image check.
            out.write(png(0xFFFF0000, 40, 20));
        }
        // The button starts the cropper for a result. The cropper in turn starts the picker, whose
        // answer is fed back by hand, and the cropper's result code and intent are then passed to
        // the main activity.
        b.selectImage.performClick();
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        Intent pick = shadowOf(cropper.get()).getNextStartedActivityForResult().intent;
        // The picker's answer is the file written above, as a file URI.
        shadowOf(cropper.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(main).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        assertEquals(20, ((BitmapDrawable) b.productImage.getDrawable()).getBitmap().getWidth());

        b.create.performClick();
        toast("Created product successfully");
        JsonObject p = product("LATTE1");
        assertEquals("Latte", p.get("name").getAsString());
        assertEquals(35.5, p.get("price").getAsDouble(), 0);
        assertEquals(12, p.get("vatPercent").getAsDouble(), 0);
        assertEquals(30, p.get("alternativePrice").getAsDouble(), 0);
        assertEquals(10, p.get("alternativeVatPercent").getAsDouble(), 0);
        assertEquals("Milk coffee", p.get("description").getAsString());
        assertEquals("B", p.get("abcCode").getAsString());
        assertEquals("GARDEN", p.get("processLocation").getAsString());
        assertEquals(2, p.get("type").getAsInt());
        assertEquals("C1", p.get("category1").getAsString());
        assertEquals("C2", p.get("category2").getAsString());
        assertTrue(p.get("miscellaneous").getAsBoolean());
        // The image is sent after the product, so it can arrive after the toast; the test waits
        // for the server to list it.
        waitFor("the image", () -> list("product/image/list/LATTE1").size() == 1);
        JsonObject image = list("product/image/list/LATTE1").get(0).getAsJsonObject();
        assertEquals("image/png", image.get("mime").getAsString());
        byte[] bytes = Base64.getDecoder().decode(image.get("image").getAsString());
        Bitmap stored = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(20, stored.getWidth());
        assertEquals(20, stored.getHeight());
        // The form is back to an empty create form with its defaults.
        assertEquals("", text(b.productName));
        assertEquals("", text(b.productBarcode));
        // Defaults show as printed doubles: VAT 25.0 and retail price 0.0.
        assertEquals("25.0", text(b.vat));
        assertEquals("0.0", text(b.retailPrice));
        assertEquals(0, b.category1Spinner.getSelectedItemPosition());
        assertEquals(0, b.productTypeSpinner.getSelectedItemPosition());
        assertTrue(b.isActive.isChecked());
        assertFalse(b.productMisc.isChecked());
        assertTrue(placeholderShown());
        assertNull(error(b.productName));
    }

    @Test
    public void freshFormShowsNoErrorsAndIsActive() {
        open("pm");
        // An extra settle gives late answers a chance to set an error before the checks run.
        settle();
        assertNull(error(b.productBarcode));
        assertNull(error(b.productName));
        assertTrue(b.isActive.isChecked());
    }

    @Test
    public void activeSwitchIsLoadedAndStored() {
        // Created with active true and no categories or image.
        api("POST", "product", "{barcode:'TEA1',name:'Green tea',price:20,vatPercent:25,alternativePrice:18,"
                + "alternativeVatPercent:15,active:true}");
        open("pm");
        type(b.productBarcode, "TEA1");
        // The GO action on the barcode field looks the barcode up. The button text changing to
        // Save marks edit mode.
        b.productBarcodeEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor("edit mode", () -> "Save".contentEquals(b.create.getText()));
        settle();
        assertTrue(b.isActive.isChecked());
        // Only the switch changes, so the stored false can come only from it.
        b.isActive.setChecked(false);
        b.create.performClick();
        toast("Product updated successfully");
        assertFalse(product("TEA1").get("active").getAsBoolean());
    }

    @Test
    public void invalidFieldsShowTheirOwnErrorsAndNothingIsSent() {
        open("pm");
        // A lowercase letter and a dash break the barcode rule.
        type(b.productBarcode, "ab-1");
        type(b.retailPrice, "x");
        // 101 is outside the 0 to 100 VAT range.
        type(b.vat, "101");
        // A negative takeaway price fails, and so does an empty takeaway VAT.
        type(b.takeawayPrice, "-1");
        type(b.takeawayVat, "");
        type(b.abcCode, "AB");
        // KITCHEN has 7 letters, one over the limit of 6.
        type(b.processLocation, "KITCHEN");
        b.create.performClick();
        // An empty name is an error, while an empty description is allowed.
        assertEquals("Invalid product name", error(b.productName));
        assertEquals("Only numbers 0-9 & capital letters A-Z allowed.", error(b.productBarcode));
        assertEquals("Invalid retail price", error(b.retailPrice));
        assertEquals("VAT Must be between 0 and 100", error(b.vat));
        assertEquals("Invalid takeaway price", error(b.takeawayPrice));
        assertEquals("Invalid takeaway VAT", error(b.takeawayVat));
        assertEquals("Must be 1 letter from A-Z", error(b.abcCode));
        assertEquals("Must not exceed 6 letters", error(b.processLocation));
        assertNull(error(b.description));
        settle();
        // No request is started, so the loading screen stays hidden and the server holds no
        // products.
        assertEquals(View.GONE, b.loadingScreen.getVisibility());
        assertEquals(0, list("product/list?page=0&pageSize=10").size());
    }

    @Test
    public void barcodeOfAnotherProductIsFlagged() {
        seedLatte();
        open("pm");
        // A barcode that no product uses gives no error.
        type(b.productBarcode, "TEA1");
        settle();
        assertNull(error(b.productBarcode));
        // The check runs as the text changes and waits for the server's answer.
        type(b.productBarcode, "LATTE1");
        waitFor("the barcode error", () -> b.productBarcode.getError() != null);
        assertEquals("Barcode is used by another product", error(b.productBarcode));
    }

    @Test
    public void barcodeLookupLoadsTheProductForEditingAndSavesTheUpdate() {
        seedLatte();
        open("pm");
        type(b.productBarcode, "LATTE1");
        b.productBarcodeEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor("edit mode", () -> "Save".contentEquals(b.create.getText()));
        settle();
        assertEquals("Latte", text(b.productName));
        // Prices come back as doubles printed with one decimal, so 28 shows as 28.0.
        assertEquals("30.5", text(b.retailPrice));
        assertEquals("28.0", text(b.takeawayPrice));
        assertEquals("Milk", text(b.description));
        // In edit mode the barcode and the misc flag are locked.
        assertFalse(b.productBarcode.isEnabled());
        assertFalse(b.productMisc.isEnabled());
        assertTrue(b.productMisc.isChecked());
        // Stored type 2 selects row 1, Drink.
        assertEquals(1, b.productTypeSpinner.getSelectedItemPosition());
        assertEquals("Coffee", item(b.category1Spinner, b.category1Spinner.getSelectedItemPosition()));
        assertEquals("Espresso", item(b.category2Spinner, b.category2Spinner.getSelectedItemPosition()));
        // The image shown is the seeded blue PNG, loaded from the server.
        assertEquals(0xFF0000FF, ((BitmapDrawable) b.productImage.getDrawable()).getBitmap().getPixel(0, 0));

        type(b.productName, "Latte XL");
        type(b.retailPrice, "32");
        b.create.performClick();
        toast("Product updated successfully");
        JsonObject p = product("LATTE1");
        assertEquals("Latte XL", p.get("name").getAsString());
        assertEquals(32, p.get("price").getAsDouble(), 0);
        // The categories of the loaded product are sent back unchanged.
        assertEquals("C2", p.get("category2").getAsString());
        // Still one product: saving updated LATTE1 instead of creating a second one.
        assertEquals(1, list("product/list?page=0&pageSize=10").size());
        // After a save, the form returns to create mode.
        assertEquals("Create", b.create.getText().toString());

        // An unknown barcode through the field's icon.
        type(b.productBarcode, "NOPE1");
        settle();
        View field = b.productBarcodeEditText;
        // An up event 2 px from the right edge, at mid height, lands on the end icon drawn there.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - 2, field.getHeight() / 2f, 0));
        toast("Product doesn't exist");
        // An unknown barcode leaves the form in create mode.
        assertEquals("Create", b.create.getText().toString());
    }

    @Test
    public void nameSearchSuggestsProductsAndLoadsTheChosenOne() {
        seedLatte();
        // TEA1 has no category, so loading it must reset the category picked below.
        api("POST", "product", "{barcode:'TEA1',name:'Green tea',price:20,vatPercent:25}");
        open("pm");
        // Coffee is picked first so the test can see level 1 return to row 0 when TEA1 loads.
        select(b.category1Spinner, 1);
        main.findViewById(R.id.search_action).performClick();
        settle();
        AutoCompleteTextView query = main.findViewById(R.id.search_src_text);
        query.setText("tea");
        // "tea" matches only Green tea and not Latte, so there is exactly one suggestion.
        waitFor("suggestions", () -> query.getAdapter() != null && query.getAdapter().getCount() == 1);
        // A suggestion shows the name, then the barcode in brackets.
        assertEquals("Green tea (TEA1)", ((TextView) query.getAdapter().getView(0, null, null)).getText().toString());
        // Calls the listener directly with position 0, the only suggestion.
        query.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor("edit mode", () -> "Save".contentEquals(b.create.getText()));
        assertEquals("Green tea", text(b.productName));
        assertEquals("TEA1", text(b.productBarcode));
        assertFalse(b.productBarcode.isEnabled());
        settle();
        assertEquals(0, b.category1Spinner.getSelectedItemPosition());
        assertEquals(View.GONE, b.loadingScreen.getVisibility());
    }

    @Test
    public void categoryOptionsCreateEditAndDeleteCategories() throws Exception {
        open("pm");
        // Level 2 stays disabled until a level-1 category is chosen.
        assertFalse(b.productCategoryLayout2.isEnabled());
        DialogCreateCategoryBinding d = option(b.categoryOptions1, 0);
        assertEquals("1", text(d.categoryLevel));
        // Three limits are broken at once: a 6-letter id (max 5), level 6 (range 1 to 5) and a
        // 34-character name (max 30).
        type(d.categoryId, "ABCDEF");
        type(d.categoryLevel, "6");
        type(d.category, "A name that is far too long for it");
        d.createCategory.performClick();
        assertEquals("Id can't exceed 5 letters", error(d.categoryId));
        assertEquals("Invalid level number. Must be between 1 and 5", error(d.categoryLevel));
        assertEquals("Name can't exceed 30 letters", error(d.category));
        type(d.categoryId, "");
        // An empty id and a blank name fail with their own messages, not the length ones.
        type(d.category, " ");
        d.createCategory.performClick();
        assertEquals("Invalid category id", error(d.categoryId));
        assertEquals("Invalid category name", error(d.category));
        type(d.categoryId, "C1");
        type(d.categoryLevel, "1");
        type(d.category, "Coffee");
        d.createCategory.performClick();
        toast("Category added successfully");
        // Row 0 is the empty row, so one category makes the count 2.
        waitFor("the new category", () -> b.category1Spinner.getCount() == 2);
        assertEquals("Coffee", item(b.category1Spinner, 1));
        select(b.category1Spinner, 1);
        assertTrue(b.productCategoryLayout2.isEnabled());

        d = option(b.categoryOptions2, 0);
        // Opened from level 2, the dialog starts at level 2 and creates a child of the selected
        // Coffee.
        assertEquals("2", text(d.categoryLevel));
        type(d.categoryId, "C2");
        type(d.category, "Espresso");
        d.createCategory.performClick();
        // This toast text matches the first create, so this wait may pass at once. The spinner
        // count below is what confirms the second create.
        toast("Category added successfully");
        waitFor("the level-2 category", () -> b.category2Spinner.getCount() == 2);
        select(b.category2Spinner, 1);

        d = option(b.categoryOptions2, 1);
        // Edit opens on the selected category with its id locked, so only the name changes.
        assertEquals("C2", text(d.categoryId));
        assertFalse(d.categoryId.isEnabled());
        type(d.category, "Ristretto");
        d.createCategory.performClick();
        toast("Category updated successfully");
        waitFor("the renamed category", () -> "Ristretto".equals(item(b.category2Spinner, 1)));
        // The tree nests categories by id under childs: root, then C1, then C2.
        JsonObject coffee = api("GET", "product/category/tree", null).getAsJsonObject()
                .getAsJsonObject("childs").getAsJsonObject("C1");
        assertEquals("Ristretto", coffee.getAsJsonObject("childs").getAsJsonObject("C2").get("name").getAsString());

        // Row 2 opens a confirmation, and confirming deletes the level-2 category.
        option(b.categoryOptions2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the deleted level-2 category to go", () -> b.category2Spinner.getCount() == 1);
        option(b.categoryOptions1, 2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting a level-1 category asks with the category's name in the message.
        assertTrue(((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString().contains("Coffee"));
        confirm.findViewById(R.id.confirm).performClick();
        toast("Category deleted successfully");
        waitFor("the deleted category to go", () -> b.category1Spinner.getCount() == 1);
        // An empty childs object at the root means no categories remain.
        assertEquals(0, api("GET", "product/category/tree", null).getAsJsonObject().getAsJsonObject("childs").size());
    }

    @Test
    public void clearReturnsToCreateModeAndRefreshReloadsTheLists() {
        seedLatte();
        open("pm");
        type(b.productBarcode, "LATTE1");
        b.productBarcodeEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor("edit mode", () -> "Save".contentEquals(b.create.getText()));
        // Clear leaves edit mode and unlocks the barcode and misc fields.
        b.clear.performClick();
        settle();
        assertEquals("Create", b.create.getText().toString());
        assertTrue(b.productBarcode.isEnabled());
        assertTrue(b.productMisc.isEnabled());
        assertEquals("", text(b.productName));
        assertEquals("", text(b.productBarcode));
        assertEquals("0.0", text(b.retailPrice));
        assertEquals(0, b.category1Spinner.getSelectedItemPosition());
        assertTrue(placeholderShown());

        // A category and a product type are added after the screen loaded, so only the refresh
        // action can show them.
        category("T1", null, "Tea");
        server.productType(3, Map.of("en", "Snack"));
        shadowOf(main).clickMenuItem(R.id.refresh_action);
        // Both counts are 3: the empty row plus Coffee and Tea for level 1, and Food, Drink and
        // Snack for types.
        waitFor("the reloaded lists", () -> b.category1Spinner.getCount() == 3 && b.productTypeSpinner.getCount() == 3);
        assertEquals("Snack", item(b.productTypeSpinner, 2));
    }

    @Test
    public void shopThatIsNoRestaurantHidesTheTakeawayFields() {
        // kiosk belongs to t2, which is not a restaurant.
        open("kiosk");
        assertEquals(View.GONE, b.takeawayPrice.getVisibility());
        assertEquals(View.GONE, b.takeawayVat.getVisibility());
        // With the takeaway fields gone, the ABC code field is constrained below barrier2.
        assertEquals(b.barrier2.getId(), ((ConstraintLayout.LayoutParams) b.abcCode.getLayoutParams()).topToBottom);
    }
}
