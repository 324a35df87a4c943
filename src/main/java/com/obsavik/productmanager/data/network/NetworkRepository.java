package com.obsavik.productmanager.data.network;

import com.obsavik.productmanager.domain.service.AuthenticationService;
import com.obsavik.productmanager.domain.service.CategoryService;
import com.obsavik.productmanager.domain.service.CellService;
import com.obsavik.productmanager.domain.service.GridService;
import com.obsavik.productmanager.domain.service.MenuService;
import com.obsavik.productmanager.domain.service.ProductService;
import com.obsavik.productmanager.domain.service.UserService;

/**
 * Serves to encapsulate the methods associated with network interactions in one place.
 */

public abstract class NetworkRepository implements
        AuthenticationService,
        ProductService,
        CategoryService,
        CellService,
        GridService,
        MenuService,
        UserService
{

}
