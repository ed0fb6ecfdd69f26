package app.imageupload

/** A product category offered by the data-entry form. */
class Category
