/*
 * Builds a domain Menu from a server quick-launch menu's id, name and root grid id. The mapping
 * runs only from server to domain.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.Menu;

import no.obsavik.globalone.api.client.data.qlm.QuickLaunchMenu;

public class MenuMapper extends BaseNetworkMapper<Menu, QuickLaunchMenu>
{
    @Override
    public Menu fromNetwork(QuickLaunchMenu networkMenu)
    {
        return new Menu(networkMenu.getId(), networkMenu.getName(), networkMenu.getRootGridId());
    }

}
