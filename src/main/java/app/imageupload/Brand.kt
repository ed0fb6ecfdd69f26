package app.imageupload

/** A product brand offered by the data-entry form. */
class Brand
