package com.obsavik.productmanager.data.network.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps network objects of type N to domain objects of type D.
 */
public abstract class BaseNetworkMapper<D, N> {

    public abstract D fromNetwork(N network);

    /**
     * Maps each item in order.
     */
    public List<D> fromNetwork(List<N> networkList) {
        List<D> result = new ArrayList<>(networkList.size());
        for (N network : networkList) {
            result.add(fromNetwork(network));
        }
        return result;
    }
}
