package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.Cell;

import no.obsavik.globalone.api.client.data.qlm.QuickLaunchMenuCell;

public class CellMapper extends BaseNetworkMapper<Cell, QuickLaunchMenuCell>
{
    @Override
    public Cell fromNetwork(QuickLaunchMenuCell networkCell)
    {
        // Arguments are positional and must follow the Cell constructor's order; a swap of
        // same-typed fields would still compile.
        return new Cell(networkCell.getId(), networkCell.getIdx(), networkCell.getImage(), networkCell.getMimeType(),
                networkCell.getParentGridId(), networkCell.getText(),
                networkCell.getProductId());
    }

    /**
     * This reverses fromNetwork, so all seven fields survive a round trip.
     */
    public QuickLaunchMenuCell toNetwork(Cell viewCell)
    {
        QuickLaunchMenuCell.QuickLaunchMenuCellBuilder builder = QuickLaunchMenuCell.builder();
        builder.id(viewCell.getId());
        builder.text(viewCell.getText());
        builder.parentGridId(viewCell.getParentGridId());
        // The domain position is the network idx, the same field fromNetwork reads back.
        builder.idx(viewCell.getPosition());
        builder.image(viewCell.getImage());
        builder.mimeType(viewCell.getMimeType());
        builder.productId(viewCell.getProductId());
        return builder.build();
    }
}
