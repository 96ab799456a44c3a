package app.handover

/** A row of [IssueListBtmSheet]: a pupil option, checked when it is the current pick. */
class PupilType(val name: String?, val id: Int, val checked: Int, val disabled: Boolean)
