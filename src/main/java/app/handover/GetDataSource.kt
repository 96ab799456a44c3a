package app.handover

/** Where the handover option lists are taken from; AUTO leaves the choice to the server. */
enum class GetDataSource { AUTO }
