/*
 * Turns a server product category into a domain Category, carrying over its server id, level and
 * name and converting its children as well.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.Category;

import java.util.ArrayList;

import no.obsavik.globalone.api.client.data.product.ProductCategory;

public class CategoryMapper
        extends BaseNetworkMapper<Category, ProductCategory>
{
    @Override
    public Category fromNetwork (ProductCategory productCategory)
    {
        Category category = new Category();
        category.setServerId(productCategory.getId());
        category.setLevel(productCategory.getLevel());
        category.setValue(productCategory.getName());
        // The keys of the child map are discarded. Only its values, copied into a list in the
        // map's iteration order, go to the list form of fromNetwork.
        category.setChildren(fromNetwork(new ArrayList<>(productCategory.getChilds().values())));

        return category;
    }
}
