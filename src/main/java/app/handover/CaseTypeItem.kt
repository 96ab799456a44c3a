package app.handover

import app.model.ServerModel

/** A case type as the case type sheet lists it. */
typealias CaseTypeItem = ServerModel
