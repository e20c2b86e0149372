package app.home.items

import androidx.core.content.ContextCompat
import app.binding3.LineInfoItemBinding
import app.di2.LineInfoData
import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerViewBinder
import app.util3.taggedHolder
import taxi.tap30.passenger.feature.ride.TaskStatus
import taxi.tapsi.passenger.R

/**
 * Shows each line-info entry as text whose colour, and for some statuses the icon, follows its
 * TaskStatus.
 */
class LineInfoAdapter :
        MultiTypeAdapter<LineInfoData>(RecyclerViewBinder(R.layout.item_line_info, 1) { item ->
                val itemView = this

                val binding = itemView.taggedHolder { LineInfoItemBinding.bind(itemView) }
                /**
                 * Rows are reused, so every style set here must be set again on each bind. The
                 * when covers every TaskStatus value.
                 */
                when (item.status) {
                        TaskStatus.IN_PROGRESS -> {
                                binding.textviewItemLineinfo.setTextColor(
                                        ContextCompat.getColor(itemView.context, R.color.black)
                                )
                                binding.imageviewItemLineinfo.setImageResource(R.drawable.ic_arrow_forward)
                        }

                        TaskStatus.TODO -> {
                                binding.textviewItemLineinfo.setTextColor(
                                        ContextCompat.getColor(itemView.context, R.color.lineinfo_todo)
                                )
                                binding.imageviewItemLineinfo.setImageDrawable(null)
                        }

                        TaskStatus.DONE -> {
                                binding.textviewItemLineinfo.setTextColor(
                                        ContextCompat.getColor(itemView.context, R.color.grey)
                                )
                                binding.imageviewItemLineinfo.setImageResource(R.drawable.lineiteminfo_done)
                        }
                }
                /**
                 * The text is set after the status styling, the same way for every status.
                 */
                binding.textviewItemLineinfo.text = item.text
        })
