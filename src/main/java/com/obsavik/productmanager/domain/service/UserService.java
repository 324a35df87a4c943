/*
 * Declares the user and shop lookups, each delivered once as an RxJava Single.
 */
package com.obsavik.productmanager.domain.service;

import com.obsavik.productmanager.domain.model.Shop;
import com.obsavik.productmanager.domain.model.UserProfile;

import io.reactivex.Single;

import java.util.List;

/**
 * The signed-in user's profiles and shop.
 */
public interface UserService {

    Single<List<UserProfile>> getUserProfiles();

    Single<Shop> getShopInfo();
}
