package app.model.list

import app.model.AmbulanceStockDetails
import app.section.SectionListHeader

/** One row of a sectioned stock list: a header, or a stock item. */
data class HistoryEntry(
    @JvmField val type: ItemType,
    @JvmField val item: AmbulanceStockDetails? = null,
    @JvmField val header: SectionListHeader? = null
)
