/*
 * Builds a domain Shop from the server's tenant info: tenant id, tenant name and whether the
 * tenant is a restaurant.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.Shop;

import no.obsavik.globalone.api.client.data.info.TenantInfo;

public class ShopMapper extends BaseNetworkMapper<Shop, TenantInfo> {
    @Override
    public Shop fromNetwork(TenantInfo tenantInfo)
    {
        return new Shop(tenantInfo.getTenantId(), tenantInfo.getTenantName(), tenantInfo.isRestaurant());
    }
}
