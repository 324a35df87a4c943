/*
 * Converts quick-launch menu cells in both directions between the server form and the domain Cell,
 * field for field.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.Cell;

import no.obsavik.globalone.api.client.data.qlm.QuickLaunchMenuCell;

public class CellMapper extends BaseNetworkMapper<Cell, QuickLaunchMenuCell>
{
    @Override
    public Cell fromNetwork(QuickLaunchMenuCell networkCell)
    {
        // The constructor is positional: id, index, image, MIME type, parent grid id, text,
        // product id. Swapping two arguments of the same type would still compile.
        return new Cell(networkCell.getId(), networkCell.getIdx(), networkCell.getImage(), networkCell.getMimeType(),
                networkCell.getParentGridId(), networkCell.getText(),
                networkCell.getProductId());
    }

    public QuickLaunchMenuCell toNetwork(Cell cell)
    {
        QuickLaunchMenuCell.QuickLaunchMenuCellBuilder builder = QuickLaunchMenuCell.builder();
        builder.id(cell.getId());
        builder.text(cell.getText());
        builder.parentGridId(cell.getParentGridId());
        // The domain position is sent as the server's idx, the same field fromNetwork passes as
        // the second constructor argument.
        builder.idx(cell.getPosition());
        builder.image(cell.getImage());
        builder.mimeType(cell.getMimeType());
        builder.productId(cell.getProductId());
        return builder.build();
    }
}
