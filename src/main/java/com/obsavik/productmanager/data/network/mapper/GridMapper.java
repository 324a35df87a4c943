/*
 * Maps quick-launch grids between server and domain form, keeping id and parent cell id and
 * treating size X as columns and size Y as rows.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.Grid;

import no.obsavik.globalone.api.client.data.qlm.QuickLaunchMenuGrid;

public class GridMapper extends BaseNetworkMapper<Grid, QuickLaunchMenuGrid>
{
    @Override
    public Grid fromNetwork(QuickLaunchMenuGrid networkGrid)
    {
        // sizeX and sizeY go in as the second and third arguments. toNetwork writes columns to
        // sizeX and rows to sizeY, so a round trip keeps the grid's shape only if this order
        // matches.
        return new Grid(networkGrid.getId(), networkGrid.getSizeX(), networkGrid.getSizeY(), networkGrid.getParentCellId());
    }

    public QuickLaunchMenuGrid toNetwork(Grid grid)
    {
        QuickLaunchMenuGrid.QuickLaunchMenuGridBuilder builder = QuickLaunchMenuGrid.builder();
        builder.id(grid.getId());
        builder.parentCellId(grid.getParentCellId());
        builder.sizeX(grid.getColumns());
        builder.sizeY(grid.getRows());
        return builder.build();
    }
}
