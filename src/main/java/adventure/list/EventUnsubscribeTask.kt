package adventure.list

import app.binding3.QuestProgressBarItemBinding
import app.common.getLocale
import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerViewBinder
import app.util3.taggedHolder
import java.util.Locale
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tapsi.passenger.R

/**
 * The quest rows of an in-progress adventure (item type 0): each quest's title and its done out of
 * total, as a bar and as text.
 */
class EventUnsubscribeTask : MultiTypeAdapter<Quest>(
    RecyclerViewBinder(R.layout.item_quest_progressbar, 0) { quest ->
        val binding = taggedHolder { QuestProgressBarItemBinding.bind(this) }
        binding.questTitleTextView.text = quest.title
        binding.prgressbar.max = quest.total
        binding.prgressbar.progress = quest.done
        binding.progressTextView.text = context.getString(
            R.string.quest_progress_text,
            String.format(Locale(getLocale()), "%,d", quest.done),
            String.format(Locale(getLocale()), "%,d", quest.total)
        )
    }
)
