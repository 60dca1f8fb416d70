/*
 * Shows image thumbnails in a RecyclerView. onCreateViewHolder wraps a new ImageCellView in a
 * holder that keeps the cell's ImageView, and onBindViewHolder loads the item's file into it
 * through ImageLoader. When itemClickListener is set, each bound thumbnail gets a
 * ResultItemClickListener carrying this adapter and the position.
 */
package app.ocr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.loader.ImageLoader;
import app.text.DebugTextHelper;

import java.util.List;

/**
 * 图片列表展示Adapter
 */

public class ImageListAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<ImageItem> items;

    public ItemClickListener itemClickListener;

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener { }

    public ImageListAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageCellView imageCellView = new ImageCellView(context);
        ImageViewHolder viewHolder = new ImageViewHolder(imageCellView);
        viewHolder.imageView = imageCellView.getImageView();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
        String path = DebugTextHelper.newBuilder("file://").append(items.get(position).path).toString();
        ImageLoader.with(context)
                .load(path)
                .build()
                .into(imageViewHolder.imageView);

        // A click listener is attached only if itemClickListener was set before binding, and the
        // position is fixed at bind time.
        if (itemClickListener != null) {
            imageViewHolder.imageView.setOnClickListener(new ResultItemClickListener(this, position));
        }
    }

}
