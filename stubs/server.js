// Replacement of the api.example server (the tests' HTTP proxy), from data.json.
const fs = require('fs'), data = JSON.parse(fs.readFileSync(__dirname + '/data.json', 'utf8'));
const png = fs.readFileSync(__dirname + '/placeholder.png');

function answer(path, q) {
  if (path.endsWith('/detailbookList')) {
    const all = data.comics.filter(c => c[1] === q.get('bookcateid')), size = +q.get('pagesize');
    const list = all.slice((q.get('page') - 1) * size, q.get('page') * size)
      .map(([bookid, cate, title]) => ({bookid, title, bookcate: data.categories[cate]}));
    return {dataAll: {data: {totalCount: all.length, list}}};
  }
  const c = path.endsWith('/detail_static') && data.comics.find(c => c[0] === q.get('bookid'));
  const d = c && (data.details[c[0]] || {chapters: [], comment: []});
  return c && {dataAll: {comic: {title: c[2], intro: d.intro, cover: data.image, coverl: data.image},
    data: {list: d.chapters}, comment: d.comment}};
}

require('http').createServer((req, res) => {
  const u = new URL(req.url, 'http://api.example');
  if (u.pathname.startsWith('/img/')) return res.end(png);
  const body = answer(u.pathname, u.searchParams);
  res.statusCode = body ? 200 : 404;
  res.end(JSON.stringify(body || {}));
}).listen(+process.argv[2]);
