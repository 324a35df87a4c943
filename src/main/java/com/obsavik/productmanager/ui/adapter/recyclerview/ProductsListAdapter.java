/*
 * Binds each product's name and barcode into a data-bound row and lets a long press start a drag
 * of that row. The holder keeps the product of its latest bind, so the drag carries whichever
 * product the row shows at press time. Drop handlers read that product back from the drag's local
 * state; the clip holds the name as its label and the id as its text.
 */
package com.obsavik.productmanager.ui.adapter.recyclerview;

import android.content.ClipData;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.ItemviewProductsListBinding;
import com.obsavik.productmanager.domain.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists products by name and barcode. A long press drags the product, carried as the drag's local
 * state, so it can be dropped on a quick menu cell.
 */
public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ProductViewHolder> {

    private final LayoutInflater inflater;
    private List<Product> products;

    public ProductsListAdapter(Context context, List<Product> products) {
        this.inflater = LayoutInflater.from(context);
        // Copies the list, so changes the caller makes to it later show only after setProducts.
        this.products = new ArrayList<>(products);
    }

    /**
     * Copies the list and refreshes, also when the same list comes again with items added.
     */
    public void setProducts(List<Product> products) {
        this.products = new ArrayList<>(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemviewProductsListBinding binding = DataBindingUtil.inflate(inflater, R.layout.itemview_products_list, parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ItemviewProductsListBinding binding;
        private Product product;

        ProductViewHolder(ItemviewProductsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnLongClickListener(this::startDrag);
        }

        void bind(Product product) {
            this.product = product;
            binding.productName.setText(product.getName());
            binding.productBarcode.setText(product.getBarcode());
        }

        private boolean startDrag(View view) {
            // Long presses arrive only after bind has set the product.
            ClipData data = ClipData.newPlainText(product.getName(), product.getId());
            // Passing the product as local state hands the object itself to drop listeners in this
            // app. With flags 0 the drag is not global, so it does not reach other apps. The
            // result becomes the long press's handled flag.
            return ViewCompat.startDragAndDrop(view, data, new View.DragShadowBuilder(view), product, 0);
        }
    }
}
