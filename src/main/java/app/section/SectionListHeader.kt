package app.section

import requestlist.RequestListType

/** Header row of one stock list: its title and which list it heads. */
data class SectionListHeader(@JvmField val title: String, @JvmField val listType: RequestListType)
