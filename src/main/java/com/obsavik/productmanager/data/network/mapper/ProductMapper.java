/*
 * Translates products between the domain Product and the server Product, renaming fields along the
 * way. VAT percent and price become vat and retail price, the alternative price and VAT become the
 * takeaway price and VAT, and category1 to category5 become the category server ids.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.Product;

public class ProductMapper extends BaseNetworkMapper<Product, no.obsavik.globalone.api.client.data.product.Product>
{

    @Override
    public Product fromNetwork(no.obsavik.globalone.api.client.data.product.Product source)
    {
        Product product = new Product();
        product.setId(source.getId());
        product.setBarcode(source.getBarcode());
        product.setName(source.getName());
        product.setVat(source.getVatPercent());
        product.setRetailPrice(source.getPrice());
        product.setTakeawayPrice(source.getAlternativePrice());
        product.setTakeawayVat(source.getAlternativeVatPercent());
        // The image flag is only read from the server; toNetwork sends no image flag.
        product.setHasImage(source.getHasImage());
        product.setDescription(source.getDescription());
        product.setCatServerId1(source.getCategory1());
        product.setCatServerId2(source.getCategory2());
        product.setCatServerId3(source.getCategory3());
        product.setCatServerId4(source.getCategory4());
        product.setCatServerId5(source.getCategory5());
        product.setAbcCode(source.getAbcCode());
        product.setProcessLocation(source.getProcessLocation());
        // The server type is widened to int for the domain; toNetwork narrows it back to a byte.
        product.setType((int) source.getType());
        product.setMiscellaneous(source.isMiscellaneous());
        product.setActive(source.isActive());
        return product;
    }

    public no.obsavik.globalone.api.client.data.product.Product toNetwork(Product source)
    {
        no.obsavik.globalone.api.client.data.product.Product product =
                new no.obsavik.globalone.api.client.data.product.Product();
        product.setId(source.getId());
        product.setBarcode(source.getBarcode());
        product.setName(source.getName());
        product.setVatPercent(source.getVat());
        product.setPrice(source.getRetailPrice());
        product.setAlternativePrice(source.getTakeawayPrice());
        product.setAlternativeVatPercent(source.getTakeawayVat());
        product.setDescription(source.getDescription());
        product.setCategory1(source.getCatServerId1());
        product.setCategory2(source.getCatServerId2());
        product.setCategory3(source.getCatServerId3());
        product.setCategory4(source.getCatServerId4());
        product.setCategory5(source.getCatServerId5());
        product.setAbcCode(source.getAbcCode());
        product.setProcessLocation(source.getProcessLocation());
        product.setMiscellaneous(source.isMiscellaneous());
        product.setActive(source.isActive());

        // A null domain type leaves the server type unset instead of throwing on unboxing.
        // byteValue keeps only the low 8 bits, so a type of 300 would be sent as 44 (300 − 256).
        if (source.getType() != null) {
            product.setType(source.getType().byteValue());
        }

        return product;
    }
}
