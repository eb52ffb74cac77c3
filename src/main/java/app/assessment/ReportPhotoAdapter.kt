package app.assessment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.Photo2
import cn.norbevia.mxjpad.R
import coil.Coil
import coil.request.ImageRequest

/** The report's photo grid: each photo of the assessment as a thumbnail with its date. */
class ReportPhotoAdapter(val fragment: AssessmentReportFragment, val photos: List<Photo2>) : RecyclerView.Adapter<PhotoViewHolder>() {
    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_client_photo, parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = photos[position]
        val ctx = holder.itemView.context
        Coil.imageLoader(ctx).enqueue(
            ImageRequest.Builder(ctx).data(photo.thumbnailUrl ?: photo.url ?: "").target(holder.photoImage)
                .crossfade(true).placeholder(R.color.gray_light).build()
        )
        holder.timeText.text = photo.createdAt?.take(10)?.replace("-", "/") ?: ""
        holder.selectIndicator.visibility = View.GONE
    }
}
