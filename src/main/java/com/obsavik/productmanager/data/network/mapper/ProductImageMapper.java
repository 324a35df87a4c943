/*
 * Copies product images between the domain ProductImage and the server class of the same name,
 * which is written with its full package so the two can be told apart. The same six fields are
 * copied in each direction, so a round trip keeps all of them.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.ProductImage;

public class ProductImageMapper
        extends BaseNetworkMapper<ProductImage, no.obsavik.globalone.api.client.data.product.ProductImage>
{
    @Override
    public ProductImage fromNetwork (no.obsavik.globalone.api.client.data.product.ProductImage networkImage)
    {
        ProductImage domainImage = new ProductImage();

        // The server's defaultImage flag becomes the domain's default flag, and toNetwork writes
        // it back the same way.
        domainImage.setDefault(networkImage.isDefaultImage());
        domainImage.setId(networkImage.getId());
        domainImage.setImage(networkImage.getImage());
        domainImage.setMime(networkImage.getMime());
        domainImage.setTable(networkImage.getTable());
        domainImage.setBarcode(networkImage.getBarcode());

        return domainImage;
    }

    /**
     * Builds a new server image object rather than changing an existing one, so the domain image
     * is only read.
     */
    public no.obsavik.globalone.api.client.data.product.ProductImage toNetwork (ProductImage domainImage)
    {
        no.obsavik.globalone.api.client.data.product.ProductImage networkImage = new
                no.obsavik.globalone.api.client.data.product.ProductImage();

        networkImage.setDefaultImage(domainImage.isDefault());
        networkImage.setId(domainImage.getId());
        networkImage.setImage(domainImage.getImage());
        networkImage.setMime(domainImage.getMime());
        networkImage.setTable(domainImage.getTable());
        networkImage.setBarcode(domainImage.getBarcode());

        return networkImage;
    }
}
