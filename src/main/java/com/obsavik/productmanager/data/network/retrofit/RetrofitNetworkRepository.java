/*
 * Implements the network repository on top of ObsavikApi. Each public method sends one request,
 * mostly through call(), then maps the reply to domain models, or to a Completable through
 * completableSourceMapper. call() and errorHandler replace timeouts, 503 and 403 replies, refused
 * connections and unknown hosts with plain Throwables that carry short messages. They also post
 * DeviceOfflineEvents: true on an unknown host, false on any success. initRetrofit builds the
 * Retrofit client once in the constructor and again whenever AuthTokenStorage reports a new token,
 * so requests built after a change use the new token.
 */
package com.obsavik.productmanager.data.network.retrofit;

import android.util.Base64;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.data.network.mapper.CategoryMapper;
import com.obsavik.productmanager.data.network.mapper.CellMapper;
import com.obsavik.productmanager.data.network.mapper.GridMapper;
import com.obsavik.productmanager.data.network.mapper.MenuMapper;
import com.obsavik.productmanager.data.network.mapper.ProductImageMapper;
import com.obsavik.productmanager.data.network.mapper.ProductMapper;
import com.obsavik.productmanager.data.network.mapper.ProductTypeMapper;
import com.obsavik.productmanager.data.network.mapper.ShopMapper;
import com.obsavik.productmanager.data.network.mapper.UserProfileMapper;
import com.obsavik.productmanager.domain.AuthTokenStorage;
import com.obsavik.productmanager.domain.eventbus.DeviceOfflineEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.model.Grid;
import com.obsavik.productmanager.domain.model.Menu;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.model.ProductImage;
import com.obsavik.productmanager.domain.model.ProductType;
import com.obsavik.productmanager.domain.model.Shop;
import com.obsavik.productmanager.domain.model.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import no.obsavik.globalone.api.client.search.Filter;
import no.obsavik.globalone.api.client.search.FilterGroup;
import no.obsavik.globalone.api.client.search.Operator;
import no.obsavik.globalone.api.client.search.SearchCriteria;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitNetworkRepository extends NetworkRepository {
    /**
     * initRetrofit replaces this on each token change; a Single created earlier still holds the
     * previous client.
     */
    private ObsavikApi serviceApi;
    /**
     * Shared by every request. call() resets it to 0 and a timeout sets it to 5. While it is 5 or
     * more, errorHandler passes every error through unchanged, whichever request it came from.
     */
    private int retryCount;
    private final AuthTokenStorage authTokenStorage;
    private final EventBus<DeviceOfflineEvent> offlineEventBus;

    /**
     * The constructor is package-private, so instances come from
     * RetrofitNetworkRepository_Factory. The listener ignores the token it receives and rebuilds
     * from authTokenStorage.getToken().
     */
    RetrofitNetworkRepository(AuthTokenStorage authTokenStorage, EventBus<DeviceOfflineEvent> offlineEventBus) {
        this.authTokenStorage = authTokenStorage;
        this.offlineEventBus = offlineEventBus;

        authTokenStorage.onTokenChanged(token -> initRetrofit());

        initRetrofit();
    }

    /**
     * Builds a new OkHttp client and Retrofit service from scratch. The token is read once here
     * and handed to TokenInterceptor, which is why a token change needs a full rebuild.
     */
    private void initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs one line per request and answer, without the headers (the credentials and the
        // token) and the bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);
        // As a network interceptor, Stetho sees each request only after the application
        // interceptors, TokenInterceptor included, have handled it.
        builder.networkInterceptors().add(new StethoInterceptor());
        builder.addInterceptor(new TokenInterceptor(authTokenStorage.getToken()));
        // These 25-second limits throw SocketTimeoutException, which errorHandler turns into the
        // "took too long" error.
        builder.connectTimeout(25000, TimeUnit.MILLISECONDS);
        builder.readTimeout(25000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(25000, TimeUnit.MILLISECONDS);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Without this adapter, Gson would write byte arrays as JSON number arrays instead of
        // Base64 strings.
        gsonBuilder.registerTypeAdapter(byte[].class, new ByteArrayAdapter());
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // A JVM system property, read again on every rebuild, can override the default base URL.
        retrofitBuilder.baseUrl(System.getProperty("obsavik.baseUrl", "https://api.backoffice.example:9443"));
        retrofitBuilder.client(builder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();

        serviceApi = retrofit.create(ObsavikApi.class);
    }

    // --------------------------- User ---------------------------

    @Override
    public Single<String> login(String userName, String shopId, String tenant, String password) {
        // Credentials.basic produces "Basic " followed by the Base64 of "userName:password". The
        // reply body is returned as raw text, and a non-success reply throws HttpException.
        String userCredentials = Credentials.basic(userName, password);
        return call(serviceApi.login(userCredentials, shopId, tenant))
                .map(this::stringResponseMapper);
    }

    @Override
    public Single<List<UserProfile>> getUserProfiles() {
        return call(serviceApi.getUserProfiles())
                .map(new UserProfileMapper()::fromNetwork);
    }

    @Override
    public Single<Shop> getShopInfo() {
        return call(serviceApi.getShopInfo())
                .map(new ShopMapper()::fromNetwork);
    }


    // --------------------------- Product type ---------------------------

    @Override
    public Single<List<ProductType>> getProductTypes() {
        return call(serviceApi.getProductTypes()).map(new ProductTypeMapper()::fromNetwork);
    }


    // --------------------------- Categories ---------------------------

    @Override
    public Single<Category> getCategories() {
        // The category tree arrives as a single root category, mapped together with its children.
        return call(serviceApi.getCategoryTree()).map(new CategoryMapper()::fromNetwork);
    }

    @Override
    public Completable createCategory(String id1, String id2, String name) {
        // Each category write completes when the reply is a success and fails with HttpException
        // otherwise. The overloads differ only in whether id2 is sent.
        return call(serviceApi.createCategory(id1, id2, name)).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable createCategory(String id1, String name) {
        return call(serviceApi.createCategory(id1, name)).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable updateCategory(String id1, String id2, String name) {
        return call(serviceApi.updateCategory(id1, id2, name)).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable updateCategory(String id1, String name) {
        return call(serviceApi.updateCategory(id1, name)).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable deleteCategory(String id1, String id2) {
        return call(serviceApi.deleteCategory(id1, id2)).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable deleteCategory(String id1) {
        return call(serviceApi.deleteCategory(id1)).flatMapCompletable(this::completableSourceMapper);
    }


    // --------------------------- Products ---------------------------

    @Override
    public Single<List<Product>> getProducts(int page, int pageSize, String query, Category category) {
        final SearchCriteria searchCriteria = constructFilters(query, category);
        // The criteria are serialized with a plain Gson, not the one that has ByteArrayAdapter. Any
        // error, including one already reported as offline by call(), gives an empty list instead
        // of a failure.
        return call(
                serviceApi.getProducts(page, pageSize, new Gson().toJson(searchCriteria))
        ).onErrorReturnItem(Collections.emptyList())
         .map(new ProductMapper()::fromNetwork);
    }

    // --------------------------- Error handler ---------------------------

    private <R> Single<R> call(Single<R> upstream) {
        // This reset runs when the request is built, not when it is subscribed. For endpoints
        // typed Response<ResponseBody>, an error status still arrives as a success. That means it
        // also posts an online event, and the status is only checked later, in the mappers.
        retryCount = 0;
        return upstream.retryWhen(this::retryHandler)
                .doOnSuccess(res -> offlineEventBus.post(new DeviceOfflineEvent(false)));
    }

    /**
     * errorHandler returns an error Flowable for every throwable, so retryWhen never resubscribes.
     * The first error ends the request, sometimes with a replaced message.
     */
    private Publisher<?> retryHandler(Flowable<Throwable> errors) {
        return errors.flatMap(this::errorHandler);
    }

    /**
     * Only the first matching check applies, and the replacement is a plain Throwable, so callers
     * lose the exception type and the HTTP code. For example, a 503 HttpException becomes "Server
     * is offline at the moment", while a 404 matches no check and passes through unchanged.
     */
    private Publisher<Boolean> errorHandler(Throwable throwable) {
        if (retryCount < 5) {
            if (connectionTimeout(throwable)) {
                retryCount = 5;
                return Flowable.error(new Throwable("Server took too long to respond"));
            }
            if (isServerOffline(throwable)) {
                return Flowable.error(new Throwable("Server is offline at the moment"));
            }
            if (isServerDead(throwable)) {
                return Flowable.error(new Throwable("Failed to connect to server"));
            }
            if (isOperationForbidden(throwable)) {
                return Flowable.error(new Throwable("Forbidden operation."));
            }
            if (noInternetConnection(throwable)) {
                // An unknown host is the only case that reports the device offline; the other
                // errors post no event.
                offlineEventBus.post(new DeviceOfflineEvent(true));
                return Flowable.error(new Throwable("Couldn't connect to the server"));
            }
        }
        return Flowable.error(throwable);
    }

    private boolean noInternetConnection(Throwable throwable) {
        return throwable instanceof UnknownHostException;
    }

    /**
     * HttpException reaches here only from endpoints with a model type. Raw Response endpoints are
     * checked in the mappers, after the retry stage, so their 403 and 503 replies keep their
     * original form.
     */
    private boolean isOperationForbidden(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == 403;
    }

    private boolean isServerDead(Throwable throwable) {
        return throwable instanceof ConnectException;
    }

    private boolean isServerOffline(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == 503;
    }

    private boolean connectionTimeout(Throwable throwable) {
        return throwable instanceof SocketTimeoutException;
    }

    // --------------------------- Filter builders ---------------------------

    private SearchCriteria constructFilters(String query, Category parentCategory) {

        // The first group holds LIKE filters on name, barcode and id, all with the same pattern.
        // For example, the query "milk" gives "%milk%" for each field, and a null query gives
        // "%%".
        final List<Filter> searchTextFilters = new ArrayList<>();

        searchTextFilters.add(Filter.builder()
                .field("name")
                .operator(Operator.LIKE.getValue())
                .value(query == null ? "%%" : "%" + query + "%")
                .build());

        searchTextFilters.add(Filter.builder()
                .field("barcode")
                .operator(Operator.LIKE.getValue())
                .value(query == null ? "%%" : "%" + query + "%")
                .build());

        searchTextFilters.add(Filter.builder()
                .field("id")
                .operator(Operator.LIKE.getValue())
                .value(query != null ? "%" + query + "%" : "%%")
                .build());

        final FilterGroup searchFilterGroup = new FilterGroup(searchTextFilters);


        List<FilterGroup> filterGroupList = new ArrayList<>();

        filterGroupList.add(searchFilterGroup);

        // The category filter forms a second group. Its field name joins "category" and the level,
        // so a level-2 category compares "category2" EQUAL to its server id. Without a category,
        // only the text group is sent.
        if (parentCategory != null) {
            final List<Filter> parentCategoryFilter = new ArrayList<>();

            parentCategoryFilter.add(Filter.builder()
                    .field("category" + parentCategory.getLevel())
                    .operator(Operator.EQUAL.getValue())
                    .value(parentCategory.getServerId())
                    .build());

            filterGroupList.add(new FilterGroup(parentCategoryFilter));
        }

        return SearchCriteria.builder()
                .filterGroups(filterGroupList)
                .build();
    }

    // --------------------------- Product images ---------------------------

    @Override
    public Single<List<ProductImage>> getProductImages(String barcode) {
        return call(serviceApi.getProductImages(barcode)).map(new ProductImageMapper()::fromNetwork);
    }

    @Override
    public Completable addImageToProduct(ProductImage productImage) {
        // The domain image is mapped to the network model and sent as a JSON PUT. The reply only
        // decides whether the Completable succeeds.
        return call(serviceApi.addImageToProduct(new ProductImageMapper().toNetwork(productImage)))
                .flatMapCompletable(this::completableSourceMapper);
    }

    // --------------------------- Products ---------------------------

    @Override
    public Completable createProduct(Product product) {
        return call(serviceApi.createProduct(new ProductMapper().toNetwork(product))).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable updateProduct(Product product) {
        return call(serviceApi.updateProduct(new ProductMapper().toNetwork(product))).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Single<Product> getProductByBarcode(String barcode) {
        // Not wrapped in call(): errors arrive unchanged, no offline event is posted, and
        // retryCount is left as it is.
        return serviceApi.getProductByBarcode(barcode).map(new ProductMapper()::fromNetwork);
    }

    // --------------------------- Quick launch menu ---------------------------

    @Override
    public Single<Cell> createCell(Cell cell) {
        // The server's reply, not the input cell, is mapped back, so callers get the stored
        // version.
        return call(serviceApi.createCell(new CellMapper().toNetwork(cell))).map(new CellMapper()::fromNetwork);
    }

    @Override
    public Completable updateCell(Cell cell) {
        return call(serviceApi.updateCell(new CellMapper().toNetwork(cell))).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable deleteCell(long cellId) {
        return call(serviceApi.deleteCell(cellId)).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable createGrid(Grid grid) {
        return call(serviceApi.createGrid(new GridMapper().toNetwork(grid))).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Single<Grid> getGrid(long gridId) {
        return call(serviceApi.getGrid(gridId)).map(new GridMapper()::fromNetwork);
    }

    @Override
    public Single<Grid> getCellGrid(long cellId) {
        return call(serviceApi.getCellGrid(cellId)).map(new GridMapper()::fromNetwork);
    }

    @Override
    public Single<List<Cell>> getGridCells(long gridId) {
        return call(serviceApi.getGridCells(gridId)).map(new CellMapper()::fromNetwork);
    }

    @Override
    public Single<List<Menu>> getMenus() {
        return call(serviceApi.getQuickLaunchMenus()).map(new MenuMapper()::fromNetwork);
    }

    /**
     * Used only by createMenu.
     */
    private Completable activateMenu(long id) {
        return call(serviceApi.activateMenuForShop(id)).flatMapCompletable(this::completableSourceMapper);
    }

    /**
     * Always marks the menu active.
     */
    private Completable setMenuStatus(long id) {
        return call(serviceApi.setMenuStatus(id, true)).flatMapCompletable(this::completableSourceMapper);
    }

    @Override
    public Completable createMenu(String name, int columns, int rows) {
        // The chain is create, map, take the id, activate, then set status. andThen starts
        // setMenuStatus only after activateMenu completes, so a failed activation skips it. For
        // example, createMenu("Bar", 4, 3) sends 4 columns and 3 rows, then runs both calls on the
        // returned id.
        return call(serviceApi.createMenu(name, columns, rows))
                .map(new MenuMapper()::fromNetwork)
                .map(Menu::getId)
                .flatMapCompletable(id -> activateMenu(id).andThen(setMenuStatus(id)));
    }

    // --------------------------- Response map helpers ---------------------------

    private Completable completableSourceMapper(Response<ResponseBody> response) {
        // Only IOException from reading the body is caught here. The HttpException from
        // stringResponseMapper is unchecked, escapes this method, and flatMapCompletable turns it
        // into an error.
        try {
            // A success without a body, such as 204 No Content, completes as well.
            if (!response.isSuccessful() || response.body() != null) {
                // On success the body is read fully and the text is dropped.
                stringResponseMapper(response);
            }
            return Completable.complete();
        } catch (IOException e) {
            return Completable.error(e);
        }
    }

    private String stringResponseMapper(Response<ResponseBody> response) throws IOException {
        // string() loads the whole body into memory as one String; an OkHttp body can be read only
        // once.
        if(response.isSuccessful() && response.body() != null) {
            return response.body().string();
        }
        // Whether or not the error body parses, any reply that is not a success with a body ends
        // in an HttpException built from the response.
        if (response.errorBody() != null) {
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                throw new RuntimeException(jObjError.getString("message"));
            } catch (Exception e) {
                throw new HttpException(response);
            }
        }
        throw new HttpException(response);
    }

    /**
     * Lets the Gson instance built in initRetrofit carry byte arrays as Base64 strings in both
     * directions.
     */
    private static class ByteArrayAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Expects the JSON element to be a string of Base64 text.
            return Base64.decode(json.getAsString().getBytes(), Base64.DEFAULT);
        }

        public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
            // NO_WRAP keeps the output on one line; DEFAULT would insert line breaks into long
            // values.
            return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
        }
    }
}
