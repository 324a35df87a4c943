/*
 * Runs the app's interactors, each taken from its dependency graph by provider name, against a
 * local BackOfficeServer that every test starts before it runs and stops after it. Tests log in
 * through the login interactor and store the token it returns, then create categories, insert
 * products and query the shop and the product list, checking both what the server keeps and what
 * comes back. Small helpers wait on each Single or Completable until it ends and reduce it to a
 * value, a completion or exactly one error. The last test also stops the server partway through to
 * see how each interactor reports the lost connection.
 */
package com.obsavik.productmanager;

import static com.obsavik.productmanager.AppTestSupport.PASSWORD;
import static com.obsavik.productmanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obsavik.productmanager.backend.BackOfficeServer;
import com.obsavik.productmanager.data.network.mapper.ProductMapper;
import com.obsavik.productmanager.domain.interactor.CreateCategoryOnline;
import com.obsavik.productmanager.domain.interactor.GetProductCategories;
import com.obsavik.productmanager.domain.interactor.GetProductsOnline;
import com.obsavik.productmanager.domain.interactor.GetShopInteractor;
import com.obsavik.productmanager.domain.interactor.InsertProductOnline;
import com.obsavik.productmanager.domain.interactor.IsAvailableBarcode;
import com.obsavik.productmanager.domain.interactor.LoginInteractor;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.preferences.UserAccountStorage;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;


import retrofit2.HttpException;

/**
 * The domain and data layer as the app's Dagger graph joins it: interactors over the one
 * RetrofitNetworkRepository, talking to the back-office stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainTest {

    private BackOfficeServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void interactorChainFromTheAppGraphReachesTheStandIn() throws Exception {
        logIn();
        // Passing null asks for the logged-in shop; the tenant name only comes back if the stored
        // token authenticates.
        assertEquals("Corner Cafe", value(AppTestSupport.<GetShopInteractor>graph("getShopInteractorProvider").execute(null)).getTenantName());
        CreateCategoryOnline createCategory = AppTestSupport.graph("createCategoryOnlineProvider");
        // Drinks gets server id A1 and no second id; Beer gets A1 and B1, which puts it under
        // Drinks, as the levels checked below show.
        done(createCategory.execute("A1", null, "Drinks"));
        done(createCategory.execute("A1", "B1", "Beer"));
        // Categories come back as a tree: the first child of the returned root is Drinks, and
        // Drinks' first child is Beer.
        Category drinks = value(AppTestSupport.<GetProductCategories>graph("getProductCategoriesProvider").execute(null)).getChildren().get(0);
        Category beer = drinks.getChildren().get(0);
        assertEquals(1, drinks.getLevel());
        assertEquals(2, beer.getLevel());
        assertEquals("Beer", beer.getValue());

        // The form sets Category objects; the ids are what travel and what the search filters on.
        Product lager = product("7001", "Lager");
        lager.setCategory1(drinks);
        lager.setCategory2(beer);
        done(AppTestSupport.<InsertProductOnline>graph("insertProductOnlineProvider").execute(lager));
        // Lagrima also matches "Lag" but has no categories, so the one hit below shows that the
        // Beer filter is applied along with the name.
        done(AppTestSupport.<InsertProductOnline>graph("insertProductOnlineProvider").execute(product("7002", "Lagrima")));
        List<Product> found = value(AppTestSupport.<GetProductsOnline>graph("getProductsOnlineProvider").execute(0, 20, "Lag", beer));
        assertEquals(1, found.size());
        assertEquals("7001", found.get(0).getBarcode());
        // The server ids set on the Category objects come back as plain ids on the product that is
        // found.
        assertEquals("A1", found.get(0).getCatServerId1());
        assertEquals("B1", found.get(0).getCatServerId2());
    }

    /** Logging in again while an older token is stored keeps the Basic credentials login sends. */
    @Test
    public void loginIsNotOverriddenByAStoredToken() throws Exception {
        // A stale token is stored before login; the shop's tenant id t1 afterwards shows that
        // login still authenticated and its new token replaced the old one.
        new UserAccountStorage(RuntimeEnvironment.getApplication()).setToken("expired");
        logIn();
        assertEquals("t1", value(AppTestSupport.<GetShopInteractor>graph("getShopInteractorProvider").execute(null)).getTenantId());
    }

    /** A product edited back to no second category sends none. */
    @Test
    public void clearedCategoryTravelsAsNoId() {
        Category level1 = new Category();
        level1.setServerId("A1");
        Product product = new Product();
        product.setCategory1(level1);
        // Category2 is set and then cleared, so the mapper must send null and not keep the earlier
        // A1.
        product.setCategory2(level1);
        product.setCategory2(null);
        // The network model from the API client library, which is what the Retrofit repository
        // sends.
        no.obsavik.globalone.api.client.data.product.Product sent = new ProductMapper().toNetwork(product);
        assertEquals("A1", sent.getCategory1());
        assertNull(sent.getCategory2());
    }

    /** The answers the screens turn into their messages. */
    @Test
    public void refusalsReachTheCallersAsTheJobsExpect() throws Exception {
        logIn();
        CreateCategoryOnline createCategory = AppTestSupport.graph("createCategoryOnlineProvider");
        done(createCategory.execute("A1", null, "Drinks"));
        // A clashing id: CreateProductViewModel shows "Invalid category id" for an HTTP 400.
        assertEquals(400, ((HttpException) error(createCategory.execute("A1", null, "Food").toSingleDefault(0))).code());
        // A barcode in use makes the availability check fail; a free one passes.
        done(AppTestSupport.<InsertProductOnline>graph("insertProductOnlineProvider").execute(product("7001", "Lager")));
        IsAvailableBarcode available = AppTestSupport.graph("isAvailableBarcodeProvider");
        // Only the failure counts here; the error itself is not inspected.
        error(available.execute("7001").toSingleDefault(0));
        done(available.execute("7009"));

        // With the server gone, the shop query fails with a connection message, while the product
        // query answers an empty list instead of an error.
        server.stop();
        assertEquals("Failed to connect to server", error(AppTestSupport.<GetShopInteractor>graph("getShopInteractorProvider").execute(null)).getMessage());
        assertTrue(value(AppTestSupport.<GetProductsOnline>graph("getProductsOnlineProvider").execute(0, 20, null, null)).isEmpty());
    }

    /** Logs in as LoginViewModel does: the token goes through a storage of its own, not the repository's. */
    private void logIn() throws Exception {
        // Arguments are user, shop, tenant and password; the answer is the token string.
        String token = value(AppTestSupport.<LoginInteractor>graph("loginInteractorProvider").execute("anna", "shop1", "t1", PASSWORD));
        new UserAccountStorage(RuntimeEnvironment.getApplication()).setToken(token);
    }

    /**
     * Builds a product with only barcode, name and type 1 set, with no categories.
     */
    private static Product product(String barcode, String name) {
        Product product = new Product();
        product.setBarcode(barcode);
        product.setName(name);
        product.setType(1);
        return product;
    }

    /**
     * The answer can arrive after test() returns, so this polls until the observer has terminated,
     * by success or by error.
     */
    private static <T> TestObserver<T> answer(Single<T> single) {
        TestObserver<T> answer = single.test();
        waitFor("the answer", answer::isTerminated);
        return answer;
    }

    private static <T> T value(Single<T> single) {
        // A terminated Single with no error has exactly one value, so index 0 is always there.
        return answer(single).assertNoErrors().values().get(0);
    }

    private static void done(Completable completable) {
        // Turns completion into a Single of 0 so that it shares the same waiting and error check.
        value(completable.toSingleDefault(0));
    }

    private static Throwable error(Single<?> single) {
        TestObserver<?> answer = answer(single);
        // Requires exactly one error, so a success fails the test here.
        assertEquals(1, answer.errorCount());
        return answer.errors().get(0);
    }
}
