package app.handover

/** One pupil option as the pupils sheets list it; [checked] is 1 for the current pick. */
class PupilsRight(val name: String?, val id: String, val checked: Int)

/** The left pupil's options take the same form. */
typealias PupilsLeft = PupilsRight
