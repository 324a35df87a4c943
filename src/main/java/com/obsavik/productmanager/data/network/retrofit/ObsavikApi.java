/*
 * Declares the HTTP endpoints that RetrofitNetworkRepository calls, covering sign-in, user and
 * shop info, product types, the category tree, products and their images, and quick launch menus
 * with their grids and cells. Every method returns an RxJava Single. Methods typed
 * Single<Response<ResponseBody>> emit every HTTP reply, successful or not, with its raw body, and
 * the repository decides success itself. Methods with a model type let the Gson converter parse
 * the body, and they fail with an HttpException on a non-2xx status. Sign-in sends a ready
 * Authorization header, with shop and tenant as form fields. The product search criteria travel as
 * one query parameter holding JSON text.
 */
package com.obsavik.productmanager.data.network.retrofit;

import io.reactivex.Single;

import java.util.List;

import no.obsavik.globalone.api.client.data.auth.UserProfile;
import no.obsavik.globalone.api.client.data.info.TenantInfo;
import no.obsavik.globalone.api.client.data.product.Product;
import no.obsavik.globalone.api.client.data.product.ProductCategory;
import no.obsavik.globalone.api.client.data.product.ProductImage;
import no.obsavik.globalone.api.client.data.product.ProductType;
import no.obsavik.globalone.api.client.data.qlm.QuickLaunchMenu;
import no.obsavik.globalone.api.client.data.qlm.QuickLaunchMenuCell;
import no.obsavik.globalone.api.client.data.qlm.QuickLaunchMenuGrid;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ObsavikApi {
    // ---------------------- Authentication ----------------------
    @FormUrlEncoded
    @POST("login")
    Single<Response<ResponseBody>> login(
            @Header("Authorization") String authorization,
            @Field("shop") String shop,
            @Field("tenant") String tenant);

    @GET("me")
    Single<List<UserProfile>> getUserProfiles();

    /**
     * Reads info/tenant; the repository maps the TenantInfo it returns to its own Shop model.
     */
    @GET("info/tenant")
    Single<TenantInfo> getShopInfo();

    // ---------------------- Product type ----------------------
    @GET("product/type/list")
    Single<List<ProductType>> getProductTypes();

    // ---------------------- Categories ----------------------
    @GET("product/category/tree")
    Single<ProductCategory> getCategoryTree();

    /**
     * Both createCategory overloads post to the same path. This one sends id1, id2 and name as
     * form fields, and the overload below leaves id2 out of the form entirely.
     */
    @FormUrlEncoded
    @POST("product/category")
    Single<Response<ResponseBody>> createCategory(@Field("id1") String id1, @Field("id2") String id2, @Field("name") String name);

    @FormUrlEncoded
    @POST("product/category")
    Single<Response<ResponseBody>> createCategory(@Field("id1") String id1, @Field("name") String name);

    /**
     * Unlike create, update sends its values as URL query parameters on a PUT with no body. The
     * two-argument overload below omits id2.
     */
    @PUT("product/category")
    Single<Response<ResponseBody>> updateCategory(@Query("id1") String id1, @Query("id2") String id2, @Query("name") String name);

    @PUT("product/category")
    Single<Response<ResponseBody>> updateCategory(@Query("id1") String id1, @Query("name") String name);

    /**
     * Delete also identifies the category through query parameters; the one-argument overload
     * below sends only id1.
     */
    @DELETE("product/category")
    Single<Response<ResponseBody>> deleteCategory(@Query("id1") String id1, @Query("id2") String id2);

    @DELETE("product/category")
    Single<Response<ResponseBody>> deleteCategory(@Query("id1") String id1);

    // ---------------------- Products ----------------------
    @GET("product/list")
    Single<List<Product>> getProducts(
                                      @Query("page") int page,
                                      @Query("pageSize") int pageSize,
                                      @Query("searchCriteria") String searchCriteria);

    /**
     * The barcode fills one path segment, so Retrofit URL-encodes it before sending.
     */
    @GET("product/image/list/{barcode}")
    Single<List<ProductImage>> getProductImages(@Path("barcode") String barcode);

    @Headers("Content-Type:application/json")
    @PUT("product/image")
    Single<Response<ResponseBody>> addImageToProduct(@Body ProductImage productImage);

    /**
     * createProduct and updateProduct share a path and a body type; only POST versus PUT tells
     * them apart.
     */
    @Headers("Content-Type:application/json")
    @POST("product")
    Single<Response<ResponseBody>> createProduct(@Body Product product);

    @Headers("Content-Type:application/json")
    @PUT("product")
    Single<Response<ResponseBody>> updateProduct(@Body Product product);

    /**
     * The reply is parsed straight into a Product, so an error status for an unknown barcode
     * surfaces as an HttpException.
     */
    @GET("product/barcode/{barcode}")
    Single<Product> getProductByBarcode(@Path("barcode") String barcode);

    // ---------------------- Quick Launch Menu ----------------------
    @GET("qlm/list")
    Single<List<QuickLaunchMenu>> getQuickLaunchMenus();

    /**
     * Only the menu id is sent, as a query parameter.
     */
    @PUT("qlm/menu/activate")
    Single<Response<ResponseBody>> activateMenuForShop(@Query("menuId") long menuId);

    /**
     * The repository always passes true for active.
     */
    @PUT("qlm/menu/status")
    Single<Response<ResponseBody>> setMenuStatus(@Query("menuId") long menuId, @Query("active") boolean active);

    @Headers("Content-Type:application/json")
    @POST("qlm/grid")
    Single<Response<ResponseBody>> createGrid(@Body QuickLaunchMenuGrid body);

    @GET("qlm/grid/{gridId}")
    Single<QuickLaunchMenuGrid> getGrid(@Path("gridId") long id);

    /**
     * Takes a cell id, not a grid id, and returns the grid that belongs to that cell.
     */
    @GET("qlm/cell/grid/{cellId}")
    Single<QuickLaunchMenuGrid> getCellGrid(@Path("cellId") long id);

    @GET("qlm/grid/cells/{gridId}")
    Single<List<QuickLaunchMenuCell>> getGridCells(@Path("gridId") long id);

    /**
     * Unlike the other writes, this returns the cell parsed from the reply, as the server stored
     * it.
     */
    @Headers("Content-Type:application/json")
    @POST("qlm/cell")
    Single<QuickLaunchMenuCell> createCell(@Body QuickLaunchMenuCell body);

    @PUT("qlm/cell")
    Single<Response<ResponseBody>> updateCell(@Body QuickLaunchMenuCell body);

    @DELETE("qlm/cell/{cellId}")
    Single<Response<ResponseBody>> deleteCell(@Path("cellId") long id);

    /**
     * Columns are sent as rootGridSizeX and rows as rootGridSizeY. The reply is parsed into the
     * created menu, whose id the repository uses for the follow-up calls.
     */
    @FormUrlEncoded
    @POST("qlm/menu")
    Single<QuickLaunchMenu> createMenu(@Field("menuName") String name, @Field("rootGridSizeX") int columns, @Field("rootGridSizeY") int rows);
}
