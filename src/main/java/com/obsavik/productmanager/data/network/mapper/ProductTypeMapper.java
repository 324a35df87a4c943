/*
 * Creates a domain ProductType from a server product type, passing its id and names object
 * straight to the constructor.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.ProductType;

public class ProductTypeMapper extends
        BaseNetworkMapper<ProductType, no.obsavik.globalone.api.client.data.product.ProductType>
{
    @Override
    public ProductType fromNetwork(no.obsavik.globalone.api.client.data.product.ProductType networkProductType)
    {
        return new ProductType(networkProductType.getId(), networkProductType.getNames());
    }
}
