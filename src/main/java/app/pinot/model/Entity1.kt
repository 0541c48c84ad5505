package app.pinot.model

/** A carousel entity: its __typename and treatment components. */
typealias Entity1 = TypenameWrapper
